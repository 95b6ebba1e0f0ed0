package app.adapter;

import app.base.JsonCallback;

import com.obvario.xiangzhi.bean.CommentReply;
import com.obvario.xiangzhi.bean.GetCommentReplyOut;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Adds the replies loaded on "show all" to the list object that ChapterCommentAdapter gave the reply
 * adapter, then refreshes that adapter.
 */
public class CommentReplyPageCallback extends JsonCallback<GetCommentReplyOut> {

    public final List<CommentReply> replyList;
    public final CommentReplyAdapter adapter;

    public CommentReplyPageCallback(ChapterCommentAdapter host, Type type, List<CommentReply> replyList, CommentReplyAdapter adapter) {
        super(type);
        this.replyList = replyList;
        this.adapter = adapter;
    }

    /**
     * Runs on a successful load. For example, 25 replies returned adds the 15 at indexes 10 to 24.
     */
    @Override
    public void handleSuccess(String s, Response<GetCommentReplyOut> response) {
        // the first 10 replies are already in the list
        List<CommentReply> remaining = response.body().getRecords().subList(10, response.body().getRecords().size());
        replyList.addAll(remaining);
        adapter.notifyDataSetChanged();
    }
}
