/*
 * Shows the comments of one chapter as a paged list with pull-to-refresh and load-more, and lets
 * the user post a comment, reply to one, or toggle a like. onCreateView reads the chapter from the
 * arguments before anything else, because every request URL is built from its id. The refresh
 * listener drives loadComments through the shared page counter: refresh resets it to 1 and empties
 * the list, load-more raises it, and a failed load-more lowers it again. The comments list belongs
 * to the fragment and is shared with the adapter, so every change to it is followed by
 * notifyDataSetChanged. replyTarget decides whether the send button posts a top-level comment or a
 * reply.
 */
package app.study;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.CourseExtendsDetailActivity;
import com.obvario.xiangzhi.activity.my.MyExerciseExplainActivity;
import com.obvario.xiangzhi.bean.Chapter;
import com.obvario.xiangzhi.bean.CommentItem;
import com.obvario.xiangzhi.bean.CommentLikeReply;
import com.obvario.xiangzhi.bean.GetCommentOut;
import com.obvario.xiangzhi.bean.PublishCommentReplyOut;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import app.adapter.ChapterCommentAdapter;
import app.base.BaseFragment;
import app.base.JsonCallback;
import app.util.InputUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChapterCommentFragment extends BaseFragment{

    /**
     * Set from getHostActivity in onCreateView and used as the Intent context in openExercise and
     * openExtends, so it is null until the view has been created.
     */
    public androidx.fragment.app.FragmentActivity activity;
    public Chapter chapter;

    public LinearLayout noCommentView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView commentList;
    public ChapterCommentAdapter adapter;
    public EditText replyInput;
    /**
     * One-based number of the page last requested; only the refresh and load-more handlers change
     * it, and a failed load-more lowers it again.
     */
    public int page = 1;
    /**
     * Comment the next send answers; null means the send button posts a new top-level comment. The
     * comment icon on a row sets it, and tapping a row or a successful send clears it.
     */
    public CommentItem replyTarget;

    /**
     * Handed to the adapter by reference, so every add, clear and insert made here is what the
     * list shows; final so that shared reference never changes.
     */
    public final List<CommentItem> comments = new ArrayList<>();

    public ChapterCommentFragment() {
    }

    /** The chapter goes in the arguments, which the framework keeps when it recreates the fragment. */
    public ChapterCommentFragment(Chapter chapter) {
        Bundle args = new Bundle();
        args.putSerializable("chapter", chapter);
        setArguments(args);
        page = 1;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_chapter_comment, viewGroup, false);
        // Read here rather than kept from the constructor, so the chapter is also present when the
        // framework recreates the fragment through the empty constructor.
        chapter = (Chapter) getArgs().getSerializable("chapter");

        commentList = root.findViewById(R.id.course_comment);
        noCommentView = root.findViewById(R.id.ll_no_comment);
        replyInput = root.findViewById(R.id.et_reply_content);
        refreshLayout = root.findViewById(R.id.smartRefreshLayout);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadComments();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Emptying and notifying before the request stops old rows from showing while page
                // 1 loads, and makes the success handler's append hold only page 1.
                comments.clear();
                adapter.notifyDataSetChanged();
                loadComments();
            }
        });

        activity = getHostActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        commentList.setLayoutManager(linearLayoutManager);
        androidx.recyclerview.widget.DividerItemDecoration divider = new androidx.recyclerview.widget.DividerItemDecoration(activity, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
        divider.setDrawable(Objects.requireNonNull(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.shape_rv_divider_item)));
        commentList.addItemDecoration(divider);
        adapter = new ChapterCommentAdapter(R.layout.item_recycle_course_comment, comments, getActivity());
        commentList.setAdapter(adapter);

        // The praise area toggles the like at that position; the comment icon makes that row the
        // reply target, puts its user's name into the input hint and opens the keyboard.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_praise) {
                toggleLike(position);
            } else if (view.getId() == R.id.tv_comment) {
                replyTarget = comments.get(position);
                replyInput.setHint("回复" + comments.get(position).getUserName());
                replyInput.requestFocus();
                InputUtils.showKeyboard(replyInput);
            }
        });

        // Tapping the row body drops any reply target, so the next send posts a top-level comment
        // again.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            replyTarget = null;
            replyInput.setHint("请输入评论");
        });

        root.findViewById(R.id.send_reply).setOnClickListener(view -> {
            if (replyTarget == null) {
                sendComment();
            } else {
                sendReply();
            }
        });

        // autoRefresh fires onRefresh, which makes the first loadComments call; both views stay
        // hidden until that request succeeds and picks which one to show.
        refreshLayout.autoRefresh();
        noCommentView.setVisibility(View.GONE);
        commentList.setVisibility(View.GONE);

        root.findViewById(R.id.iv_chapter_exercise).setOnClickListener(view -> openExercise());

        root.findViewById(R.id.iv_chapter_extends).setOnClickListener(view -> openExtends());

        return root;
    }

    public final void loadComments() {
        // Asks for the current page with ten comments a page; on success the records go to the end
        // of comments.
        com.lzy.okgo.request.GetRequest getRequest = com.lzy.okgo.OkGo.get("http://service.example/api/study/chapters/" + chapter.getChapterId() + "/comments");
        getRequest.params("page", page);
        getRequest.params("size", 10);
        getRequest.execute(new JsonCallback<GetCommentOut>(new TypeToken<GetCommentOut>(){}.getType()) {
            @Override
            public void handleError(String s, Response<GetCommentOut> response) {
                super.handleError(s, response);
                // A failed load-more steps back, so the next one asks for the same page again.
                if (page > 1) {
                    page = page - 1;
                }
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void handleSuccess(String s, Response<GetCommentOut> response) {
                // Appending keeps the earlier pages in the list; only a refresh empties it first.
                comments.addAll(response.body().getRecords());
                adapter.notifyDataSetChanged();

                // A page above 1 means this answers a load-more, so the load-more indicator is
                // finished, otherwise the refresh one is. Once page is no longer below the value
                // the response reports, the no-more-data state stops further load-more. Example:
                // page 2 with a reported 3 finishes load-more normally; page 3 with 3 ends with no
                // more data.
                if (page > 1) {
                    if (page < response.body().getPage()) {
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (page < response.body().getPage()) {
                        refreshLayout.finishRefresh(true);
                    } else {
                        refreshLayout.finishRefreshWithNoMoreData();
                    }
                }

                // The empty view shows only when the list is still empty after this response, such
                // as a refresh that returned no records.
                if (comments.size() > 0) {
                    noCommentView.setVisibility(View.GONE);
                    commentList.setVisibility(View.VISIBLE);
                } else {
                    noCommentView.setVisibility(View.VISIBLE);
                    commentList.setVisibility(View.GONE);
                }
            }
        });
    }

    public final void openExercise() {
        // Only a chapter with an exercise id opens the exercise screen, passing the chapter id;
        // otherwise a toast appears and nothing starts.
        if (chapter.getExerciseId() != null) {
            Intent intent = new Intent(activity, MyExerciseExplainActivity.class);
            intent.putExtra("chapterId", chapter.getChapterId());
            startActivity(intent);
        } else {
            showToast("助教正在努力出题中");
        }
    }

    public final void openExtends() {
        // Needs an extend id; the screen gets both the extend id and the course id, otherwise a
        // toast appears and nothing starts.
        if (chapter.getExtendId() != null) {
            Intent intent = new Intent(activity, CourseExtendsDetailActivity.class);
            intent.putExtra("extendId", chapter.getExtendId());
            intent.putExtra("courseId", chapter.getCourseId());
            startActivity(intent);
        } else {
            showToast("本节延伸内容努力填充中");
        }
    }

    public final void sendComment() {
        // Empty and whitespace-only input is turned away with a toast before any request is made;
        // the text that is sent is not trimmed.
        if (replyInput.getText().length() != 0 && !TextUtils.isEmpty(replyInput.getText().toString().trim())) {
            InputUtils.hideKeyboard(replyInput);
            String content = replyInput.getText().toString();
            JsonObject param = new JsonObject();
            param.addProperty("commentContent", content);
            PostRequest postRequest = com.lzy.okgo.OkGo.post("http://service.example/api/study/chapters/" + chapter.getChapterId() + "/comments");
            postRequest.upJson(param.toString());
            postRequest.execute(new JsonCallback<GetCommentOut>(new TypeToken<GetCommentOut>(){}.getType()) {
                @Override
                public void handleSuccess(String s, Response<GetCommentOut> response) {
                    // The first record the server returns goes to the top of the list, so the new
                    // comment shows without a reload. The list view is forced visible in case the
                    // empty view was showing.
                    replyTarget = null;
                    replyInput.setText("");
                    replyInput.setHint("请输入评论");
                    comments.add(0, response.body().getRecords().get(0));
                    adapter.notifyDataSetChanged();
                    noCommentView.setVisibility(View.GONE);
                    commentList.setVisibility(View.VISIBLE);
                }
            });
        } else {
            showToast("请输入评论");
        }
    }

    public final void sendReply() {
        if (replyInput.getText().length() != 0 && !TextUtils.isEmpty(replyInput.getText().toString().trim())) {
            InputUtils.hideKeyboard(replyInput);
            String content = replyInput.getText().toString();
            // The answer goes to the comment replied to now, whatever replyTarget is by then.
            final CommentItem target = replyTarget;
            JsonObject param = new JsonObject();
            // The answered comment's user id goes in the body as sendUserId and its comment id
            // goes into the path.
            param.addProperty("sendUserId", replyTarget.getUserId());
            param.addProperty("replyContent", content);
            PostRequest postRequest = com.lzy.okgo.OkGo.post("http://service.example/api/study/chapters/" + chapter.getChapterId() + "/comments/"
                    + replyTarget.getCommentId() + "/replies");
            postRequest.upJson(param.toString());
            postRequest.execute(new JsonCallback<PublishCommentReplyOut>(new TypeToken<PublishCommentReplyOut>(){}.getType()) {
                @Override
                public void handleSuccess(String s, Response<PublishCommentReplyOut> response) {
                    replyInput.setText("");
                    replyInput.setHint("请输入评论");
                    // Finds the answered comment by id rather than by position, because the list
                    // may have been refreshed while the request ran. That comment's reply count
                    // goes up by one and its reply list is replaced with the returned records. If
                    // the comment is gone, nothing is changed.
                    for (int i=0; i<comments.size(); i++) {
                        if (target.getCommentId() == comments.get(i).getCommentId()) {
                            comments.get(i).setCommentNumber(comments.get(i).getCommentNumber() + 1);
                            comments.get(i).setReplyList(response.body().getRecords());
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    replyTarget = null;
                }
            });
        } else {
            showToast("请输入评论");
        }
    }

    public final void toggleLike(int position) {
        // The PUT toggles the like on the server, which answers with the new like count. The row's
        // like state then flips between 0 and 1 locally, so no reload is needed. The position
        // taken at click time is used again when the answer arrives.
        String url = "http://service.example/api/study/comment/" + comments.get(position).getCommentId() + "/like/toggle";
        com.lzy.okgo.OkGo.<CommentLikeReply>put(url).execute(new JsonCallback<CommentLikeReply>(new TypeToken<CommentLikeReply>(){}.getType()) {

            @Override
            public void handleSuccess(String s, Response<CommentLikeReply> response) {
                comments.get(position).setGiveLike(response.body().getLikeCount());
                if (comments.get(position).getLikeState() == 0) {
                    comments.get(position).setLikeState(1);
                } else {
                    comments.get(position).setLikeState(0);
                }

                adapter.notifyDataSetChanged();
            }
        });
    }
}
