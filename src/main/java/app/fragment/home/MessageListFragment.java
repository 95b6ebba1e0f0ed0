/*
 * Shows push messages stored locally as JSON, newest first, with a badge on a category entry while
 * any message of that category is new: push type "0" is system, "1" praise and "2" comment
 * replies. Opening one of those categories clears the new flag on its messages, writes the list
 * back to storage and posts a NotifcationArrivalMessage. This fragment also subscribes to that
 * event, so it reloads from storage and redraws the badges. The study helper entry opens its
 * screen without touching any flags.
 */
package app.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.message.CommentReplyActivity;
import com.obvario.xiangzhi.activity.message.PraiseMyActivity;
import com.obvario.xiangzhi.activity.message.StudyHelperActivity;
import com.obvario.xiangzhi.activity.message.SystemMessageActivity;
import com.obvario.xiangzhi.bean.LocalMessage;
import com.obvario.xiangzhi.bean.events.NotifcationArrivalMessage;

import app.adapter.MessageAdapter;
import app.base.BaseFragment;
import app.databinding.MessageListBaseBinding;
import app.util.AppPrefs;
import app.util.ScreenUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListFragment extends BaseFragment {
    public FragmentActivity context;
    public MessageListBaseBinding binding;
    public MessageAdapter messageAdapter;
    public List<LocalMessage> messages = new ArrayList<>();


    /**
     * Reloads from the stored JSON and sorts by message time in reverse, o2 against o1, so the
     * latest comes first. When the stored text is empty the current list is kept as it is rather
     * than cleared.
     */
    public final void refreshMessages() {
        String s = AppPrefs.getLocalMessages(getActivity());
        if(!TextUtils.isEmpty(s)) {
            Type type = new TypeToken<List<LocalMessage>>(){}.getType();
            List<LocalMessage> localMessages = new Gson().fromJson(s, type);
            messages.clear();
            messages.addAll(localMessages);
            Collections.sort(messages, (o1, o2) -> {

                return o2.getMessageTime().compareTo(o1.getMessageTime());

            });
            messageAdapter.notifyDataSetChanged();
        }
        // Swaps the list for the empty-state layout when there are no messages. Badges are
        // recomputed only when there are messages to show.
        if (messages.isEmpty()) {
            binding.noMessageLayout.setVisibility(View.VISIBLE);
            binding.messageList.setVisibility(View.GONE);
        } else {
            binding.noMessageLayout.setVisibility(View.GONE);
            binding.messageList.setVisibility(View.VISIBLE);
            updateBadges();
        }
    }

    public void onViewClick(View view){
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_commentReply:
                // Only comment-reply messages, type "2", lose their new flag here.
                for (int i = 0; i < messages.size(); i++) {
                    if("2".equals(messages.get(i).getPushType())) {
                        messages.get(i).setNewArrival(false);
                    }
                }
                // Saving before posting matters. The event makes refreshMessages read storage
                // again, so posting first would bring the old flags back into the list.
                AppPrefs.setLocalMessages(context, new Gson().toJson(messages));
                EventBus.getDefault().post(new NotifcationArrivalMessage());
                intent = new Intent(context, CommentReplyActivity.class);
                break;
            case R.id.tv_praiseMy:
                for (int i = 0; i < messages.size(); i++) {
                    if("1".equals(messages.get(i).getPushType())) {
                        messages.get(i).setNewArrival(false);
                    }
                }
                AppPrefs.setLocalMessages(context, new Gson().toJson(messages));
                EventBus.getDefault().post(new NotifcationArrivalMessage());

                intent = new Intent(context, PraiseMyActivity.class);
                break;
            // The study helper has no badge or push type here, so no message is marked read.
            case R.id.tv_studyHelper:
                intent = new Intent(context, StudyHelperActivity.class);
                break;
            case R.id.tv_systemMessage:
                for (int i = 0; i < messages.size(); i++) {
                    if("0".equals(messages.get(i).getPushType())) {
                        messages.get(i).setNewArrival(false);
                    }
                }

                AppPrefs.setLocalMessages(context, new Gson().toJson(messages));
                EventBus.getDefault().post(new NotifcationArrivalMessage());
                intent = new Intent(context, SystemMessageActivity.class);
                break;
        }
        if(intent!=null) {
            startActivity(intent);
        }
    }

    /**
     * All three badges are hidden first, then each message still flagged new shows the badge for
     * its type. Push types other than "0", "1" and "2" are ignored, and several new messages of
     * one type just set the same badge again.
     */
    public final void updateBadges() {
        binding.commentBadge.setVisibility(View.GONE);
        binding.praiseBadge.setVisibility(View.GONE);
        binding.systemBadge.setVisibility(View.GONE);
        for (LocalMessage msg : messages) {
            if(msg.getNewArrival() == false) {
                continue;
            }
            switch(msg.getPushType()){
                case "0":
                    binding.systemBadge.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    binding.commentBadge.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    binding.praiseBadge.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_list, container, false);
            context = getHostActivity();
            binding.setPresenter(this);
            ScreenUtils.setHeight(binding.statusBar, ScreenUtils.getStatusBarHeight(context));
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.messageList.setLayoutManager(layoutManager);
            // The adapter is made over the messages field itself, so refreshMessages can refill
            // that list and notify without a new adapter. It must exist before refreshMessages
            // runs below.
            messageAdapter = new MessageAdapter(R.layout.item_recycle_new_message, messages, getActivity());
            binding.messageList.setAdapter(messageAdapter);
            // Registered with the view and unregistered in onDestroyView; the checks keep it from
            // being registered twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

        refreshMessages();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


    /**
     * Also receives the events this fragment posts from onViewClick, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(NotifcationArrivalMessage Message) {

        refreshMessages();
    }

}
