/*
 * Handles the chapter note response for the player. On success it fills notesText and shows
 * notesContainer; on failure it hands off to JsonCallback and then toasts the message.
 */
package app.note;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.obvario.xiangzhi.bean.ChapterNotes;
import com.obvario.xiangzhi.widget.DanmakuVideoPlayer;

import app.base.JsonCallback;
import app.util.ToastUtil;

import java.lang.reflect.Type;

/**
 * Shows the chapter's note in the fullscreen player's side panel; "暂无笔记" when there is none.
 */
public class NoteCallback extends JsonCallback<ChapterNotes> {

    public final DanmakuVideoPlayer player;
    public final Context context;

    public NoteCallback(DanmakuVideoPlayer player, Type type, Context context) {
        super(type);
        this.player = player;
        this.context = context;
    }

    @Override
    public void handleSuccess(String s, Response<ChapterNotes> response) {
        ChapterNotes notes = response.body();
        // A missing body and empty content are handled alike, and TextUtils.isEmpty also covers
        // null content.
        if (notes == null || TextUtils.isEmpty(notes.getNoteContent())) {
            player.notesText.setText("暂无笔记");
        } else {
            player.notesText.setText(notes.getNoteContent());
        }
        // The panel is shown in both cases, so the placeholder text is visible too.
        player.notesContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleError(String msg, Response<ChapterNotes> response) {
        // The base handling runs first, then the toast shows the same msg.
        super.handleError(msg, response);
        ToastUtil.showToast(context, msg);
    }
}
