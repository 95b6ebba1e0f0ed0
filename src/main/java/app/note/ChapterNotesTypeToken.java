/*
 * Subclassing TypeToken with ChapterNotes fixes that type argument, so getType() returns the
 * ChapterNotes type.
 */
package app.note;

import com.google.gson.reflect.TypeToken;
import com.obvario.xiangzhi.bean.ChapterNotes;
import com.obvario.xiangzhi.widget.DanmakuVideoPlayer;

/**
 * Its getType() result is the Type handed to NoteCallback for the player's chapter note request.
 */
public class ChapterNotesTypeToken extends TypeToken<ChapterNotes> {

    public ChapterNotesTypeToken(DanmakuVideoPlayer player) {
        super();
    }
}
