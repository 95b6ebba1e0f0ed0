/*
 * Shows the sign-in result: the continuous-day count, an optional seven-day bonus line, and a grid
 * with one icon per continuous day. The history object travels in the arguments and is read back
 * in onCreateView. onCreateView builds the day list from it and gives that list to SignDayAdapter
 * for the grid. The confirm button dismisses the dialog. Both cancel and dismiss post a newly
 * built SignHistoryOut on the default EventBus.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.SignHistoryOut;
import com.obvario.xiangzhi.bean.SignIn;

import app.base.BaseDialogFragment;
import app.databinding.SignBindingBase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SignInDialog extends BaseDialogFragment {
    public SignHistoryOut signHistory;
    /**
     * Shared with the adapter: SignDayAdapter keeps this same list object, so refilling it changes
     * what the grid shows.
     */
    public final List<SignIn.SignInDetailRespListBean> days = new ArrayList<>();
    public SignDayAdapter adapter;
    public SignBindingBase binding;

    /**
     * No-argument constructor the framework uses to recreate the fragment; the history then comes
     * from the saved arguments.
     */
    public SignInDialog() {
    }

    /** The history goes in the arguments, which the framework keeps when it recreates the dialog. */
    public SignInDialog(SignHistoryOut signHistory) {
        Bundle args = new Bundle();
        args.putSerializable("signHistory", signHistory);
        setArguments(args);
    }

    @Override
    public boolean isWrapContent() {
        return true;
    }

    @Override
    public boolean isCanceledOnOutsideTouch() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_sign_in, container, false);
        // Read from the arguments rather than from the constructor parameter, so a recreated
        // dialog shows the same history.
        signHistory = (SignHistoryOut) getArgs().getSerializable("signHistory");

        binding.confirmButton.setOnClickListener(v -> getDialog().dismiss());

        binding.signNumberText.setText("连续签到第" + signHistory.getContinuousDays() + "天");

        // INVISIBLE rather than GONE keeps the line's space, so the layout does not shift between
        // the two cases.
        if (signHistory.getIsSevenDays()) {
            binding.sevenDayBonusText.setVisibility(View.VISIBLE);
            binding.sevenDayBonusText.setText("连续签到7天附赠" + signHistory.getSevenBonus() + "积分奖励");
        } else {
            binding.sevenDayBonusText.setVisibility(View.INVISIBLE);
        }
        // Clearing first keeps the list from growing each time the view is created again.
        days.clear();

        // One item per continuous day, labelled from 1. With 3 continuous days the labels are "1",
        // "2" and "3", and each item gets 0 for its other two constructor arguments.
        for (int i = 0; i < signHistory.getContinuousDays(); i ++)
        days.add(new SignIn.SignInDetailRespListBean(0,(i + 1) + "",0));

        adapter = new SignDayAdapter(getContext(),days);

        binding.gridView.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // A newly constructed SignHistoryOut is posted as the close event.
        EventBus.getDefault().post(new SignHistoryOut());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also posted here, so closing through the confirm button's dismiss produces the event
        // too.
        EventBus.getDefault().post(new SignHistoryOut());
    }

    public class SignDayAdapter extends BaseAdapter {

        public final List<SignIn.SignInDetailRespListBean> items;
        public final Context context;

        public SignDayAdapter(Context context, List<SignIn.SignInDetailRespListBean> signInDetailRespList) {
            this.context = context;
            items = signInDetailRespList;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A new cell is inflated on every call and convertView is not reused, so each grid
         * position gets a fresh view.
         */
        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_grid_sign, null);

            SignIn.SignInDetailRespListBean item = items.get(position);
            ImageView icon = view.findViewById(R.id.iv_sign);

            String url;
            // Status 0 shows the icon in color. Any other status gets a saturation-0 color filter,
            // which draws the icon in grayscale. Both branches load the same image URL.
            if (item.getSignInStatus() == 0) {
                url = item.getIntegerImg();
            } else {
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0f);
                icon.setColorFilter(new ColorMatrixColorFilter(matrix));
                url = item.getIntegerImg();
            }

            // The fallback icon is chosen by position: position 0 looks up mipmap
            // ic_sign_red_packet_1, and position 6 looks up ic_sign_red_packet_7.
            int fallbackImageId = getResources().getIdentifier("ic_sign_red_packet_" + (position + 1), "mipmap",
                    SignInDialog.this.getActivity ().getPackageName());

            // Glide shows the fallback resource when loading the URL fails.
            Glide.with(context).load(url).error(fallbackImageId).into(icon);

            return view;
        }

    }
}
