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

import d.e.c.m_2;
import d.e.c.w.a_2;
import app.adapter.CommentAdapter2;
import app.base.BaseFragment;
import app.base.JsonCallback;
import app.util.InputUtils;
import d.g.a.k.d_2;
import d.g.a.l.b_2;
import d.i.a.b.d.d.h_2;
import d.i.a.b.d.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChapterCommentFragment extends BaseFragment{

    public b.m.a.d_2 activity;
    public final Chapter chapter;

    public LinearLayout noCommentView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView commentList;
    public CommentAdapter2 adapter;
    public EditText replyInput;
    public int page = 1;
    public CommentItem replyTarget;

    public final List<CommentItem> comments = new ArrayList<>();

    public ChapterCommentFragment(Chapter chapter) {
        this.chapter = chapter;
        page = 1;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_chapter_comment, viewGroup, false);

        commentList = root.findViewById(R.id.course_comment);
        noCommentView = root.findViewById(R.id.ll_no_comment);
        replyInput = root.findViewById(R.id.et_reply_content);
        refreshLayout = root.findViewById(R.id.smartRefreshLayout);

        refreshLayout.Q(new h_2() {
            @Override
            public void a(f_2 refreshLayout) {
                page++;
                loadComments();
            }

            @Override
            public void e(f_2 refreshLayout) {
                page = 1;
                comments.clear();
                adapter.notifyDataSetChanged();
                loadComments();
            }
        });

        activity = getHostActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        commentList.setLayoutManager(linearLayoutManager);
        b.r.d.d_2 divider = new b.r.d.d_2(activity, 1);
        divider.f(Objects.requireNonNull(b.h.e.a_2.d(activity, R.drawable.shape_rv_divider_item)));
        commentList.addItemDecoration(divider);
        adapter = new CommentAdapter2(R.layout.item_recycle_course_comment, comments, getActivity());
        commentList.setAdapter(adapter);

        adapter.S((adapter, view, position) -> {
            if (view.getId() == R.id.ll_praise) {
                toggleLike(position);
            } else if (view.getId() == R.id.tv_comment) {
                replyTarget = comments.get(position);
                replyInput.setHint("回复" + comments.get(position).getUserName());
                replyInput.requestFocus();
                InputUtils.showKeyboard(replyInput);
            }
        });

        adapter.V((adapter, view, position) -> {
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

        refreshLayout.s();
        noCommentView.setVisibility(View.GONE);
        commentList.setVisibility(View.GONE);

        root.findViewById(R.id.iv_chapter_exercise).setOnClickListener(view -> openExercise());

        root.findViewById(R.id.iv_chapter_extends).setOnClickListener(view -> openExtends());

        return root;
    }

    public final void loadComments() {
        d.g.a.l.a_2 getRequest = d.g.a.a_2.d("http://service.example/api/study/chapters/" + chapter.getChapterId() + "/comments");
        getRequest.s("page", page);
        getRequest.s("size", 10);
        getRequest.d(new JsonCallback<GetCommentOut>(new a_2<GetCommentOut>(){}.e()) {
            @Override
            public void handleSuccess(String s, d_2<GetCommentOut> response) {
                comments.addAll(response.a().getRecords());
                adapter.notifyDataSetChanged();

                if (page > 1) {
                    if (page < response.a().getPage()) {
                        refreshLayout.w(true);
                    } else {
                        refreshLayout.x();
                    }
                } else {
                    if (page < response.a().getPage()) {
                        refreshLayout.B(true);
                    } else {
                        refreshLayout.C();
                    }
                }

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
        if (chapter.getExerciseId() != null) {
            Intent intent = new Intent(activity, MyExerciseExplainActivity.class);
            intent.putExtra("chapterId", chapter.getChapterId());
            startActivity(intent);
        } else {
            showToast("助教正在努力出题中");
        }
    }

    public final void openExtends() {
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
        if (replyInput.getText().length() != 0 && !TextUtils.isEmpty(replyInput.getText().toString().trim())) {
            InputUtils.hideKeyboard(replyInput);
            String content = replyInput.getText().toString();
            m_2 param = new m_2();
            param.j("commentContent", content);
            b_2 postRequest = d.g.a.a_2.o("http://service.example/api/study/chapters/" + chapter.getChapterId() + "/comments");
            postRequest.y(param.toString());
            postRequest.d(new JsonCallback<GetCommentOut>(new a_2<GetCommentOut>(){}.e()) {
                @Override
                public void handleSuccess(String s, d_2<GetCommentOut> response) {
                    replyTarget = null;
                    replyInput.setText("");
                    replyInput.setHint("请输入评论");
                    comments.add(0, response.a().getRecords().get(0));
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
            m_2 param = new m_2();
            param.i("sendUserId", replyTarget.getUserId());
            param.j("replyContent", content);
            b_2 postRequest = d.g.a.a_2.o("http://service.example/api/study/chapters/" + chapter.getChapterId() + "/comments/"
                    + replyTarget.getCommentId() + "/replies");
            postRequest.y(param.toString());
            postRequest.d(new JsonCallback<PublishCommentReplyOut>(new a_2<PublishCommentReplyOut>(){}.e()) {
                @Override
                public void handleSuccess(String s, d_2<PublishCommentReplyOut> response) {
                    replyInput.setText("");
                    replyInput.setHint("请输入评论");
                    for (int i=0; i<comments.size(); i++) {
                        if (replyTarget.getCommentId() == comments.get(i).getCommentId()) {
                            comments.get(i).setCommentNumber(comments.get(i).getCommentNumber() + 1);
                            comments.get(i).setReplyList(response.a().getRecords());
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
        String url = "http://service.example/api/study/comment/" + comments.get(position).getCommentId() + "/like/toggle";
        d.g.a.l.c_2 putRequest = d.g.a.a_2.p(url);
        putRequest.d(new JsonCallback<CommentLikeReply>(new a_2<CommentLikeReply>(){}.e()) {

            @Override
            public void handleSuccess(String s, d_2<CommentLikeReply> response) {
                comments.get(position).setGiveLike(response.a().getLikeCount());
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
