/*
 * Receives the parsed reply page requested by CommentAdapter's show-all action. It appends the
 * later replies to the list the nested reply adapter is bound to, then redraws that adapter. The
 * list and adapter passed in are the pair built for one comment row.
 */
package app.adapter;

import app.base.JsonCallback;

import com.obvario.xiangzhi.bean.GetCommentReplyOut;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.List;

public class CommentReplyCallback extends JsonCallback<GetCommentReplyOut> {
    /**
     * This is the same list object the CommentReplyAdapter holds, so adding to it changes that
     * adapter's data directly.
     */
    public final List list;
    public final CommentReplyAdapter adapter;

    public CommentReplyCallback(CommentAdapter commentAdapter, Type type, List list, CommentReplyAdapter adapter) {
        super(type);
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public void handleSuccess(String method, Response<GetCommentReplyOut> response) {
            // keep only the replies after the first 10
            list.addAll(response.body().getRecords().subList(10, response.body().getRecords().size()));
            // Needed because the list changed without going through the adapter, which would
            // otherwise keep showing the old rows.
            adapter.notifyDataSetChanged();
    }
}
