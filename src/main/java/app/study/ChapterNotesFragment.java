/*
 * Shows and edits the user's note for one chapter and saves video frames as screenshots.
 * onCreateView reads the chapter id, wires the views and starts loadNotes, which fills the note
 * field or shows the empty view. The edit button switches the note field between editing and
 * viewing; leaving editing calls saveNotes, which PUTs the text and reloads the note on success.
 * The screenshot button saves the current frame of the host activity's video player into a folder
 * on external storage.
 */
package app.study;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.ChapterNotes;
import com.obvario.xiangzhi.widget.DanmakuVideoPlayer;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import app.base.BaseFragment;
import app.base.JsonCallback;
import app.note.ScreenshotCallback;
import app.util.InputUtils;
import com.lzy.okgo.model.Response;

import java.io.File;

public class ChapterNotesFragment extends BaseFragment{

    /**
     * Taken from the arguments in onCreateView; every request path is built from it.
     */
    public int chapterId;

    /**
     * Last note body the server returned; null until loadNotes succeeds, or when the body was
     * null.
     */
    public ChapterNotes notes;

    public LinearLayout noNotesView;
    public LinearLayout replyLayout;
    public ImageView editButton, screenshotButton;
    public EditText replyInput, notesInput;
    public TextView saveButton;

    public ChapterNotesFragment() {
    }

    /** The chapter id goes in the arguments, which the framework keeps when it recreates the fragment. */
    public ChapterNotesFragment(int chapterId) {
        Bundle args = new Bundle();
        args.putInt("chapterId", chapterId);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_chapter_notes, viewGroup, false);
        chapterId = getArgs().getInt("chapterId");

        getHostActivity();

        // The reply bar from the shared layout starts hidden; its input and send button are
        // relabelled below, and the send button saves the note.
        replyLayout = root.findViewById(R.id.ll_comment_reply);
        replyLayout.setVisibility(View.GONE);

        editButton = root.findViewById(R.id.iv_edit_notes);
        screenshotButton = root.findViewById(R.id.iv_take_screenshot);

        replyInput = root.findViewById(R.id.et_reply_content);
        replyInput.setHint("请输入笔记");
        saveButton = root.findViewById(R.id.send_reply);
        saveButton.setText("保存");
        noNotesView = root.findViewById(R.id.ll_no_notes);
        notesInput = root.findViewById(R.id.tv_notes_content);
        noNotesView.setVisibility(View.GONE);
        notesInput.setText("");

        loadNotes();

        // Saving from this button leaves the note field's edit state as it is.
        saveButton.setOnClickListener(v -> saveNotes());
        screenshotButton.setOnClickListener(v -> {
            //SD卡根目录下的截图目录
            File dcim = new File(Environment.getExternalStorageDirectory(),"Xiangzhi");
            if (!dcim.exists()) {
                // mkdirs also creates any missing parent folders the first time a screenshot is
                // taken.
                dcim.mkdirs();
            }
            // The current time in milliseconds names each file, so screenshots taken in different
            // milliseconds never overwrite one another.
            File picture = new File(dcim, System.currentTimeMillis() + ".png");
            // The player is looked up in the host activity's view tree, not this fragment's, so
            // the host layout must contain a player with that id.
            DanmakuVideoPlayer player = getActivity().findViewById(R.id.MyGSY);
            player.saveFrame(picture, new ScreenshotCallback(player, getActivity()));
        });
        root.findViewById(R.id.iv_edit_notes).setOnClickListener(v -> {
            screenshotButton.setVisibility(View.INVISIBLE);
            // The enabled state of notesInput is the edit mode: enabled means this click ends
            // editing and saves, disabled means it starts editing. The screenshot button is hidden
            // first and shown again only when editing ends.
            if (notesInput.isEnabled()) {
                editButton.setImageResource(R.mipmap.btn_edit_note);
                saveNotes();
                // The empty view follows the local text at once instead of waiting for the reload
                // that comes after the save.
                if (!TextUtils.isEmpty(notesInput.getText().toString())) {
                    noNotesView.setVisibility(View.GONE);
                } else {
                    noNotesView.setVisibility(View.VISIBLE);
                }
                screenshotButton.setVisibility(View.VISIBLE);
                notesInput.setEnabled(false);
                InputUtils.hideKeyboard(notesInput);
            } else {
                editButton.setImageResource(R.mipmap.btn_save_note);
                noNotesView.setVisibility(View.GONE);
                notesInput.setEnabled(true);
                notesInput.requestFocus();
                InputUtils.showKeyboard(notesInput);
            }
        });

        return root;
    }

    public final void loadNotes() {
        com.lzy.okgo.OkGo.<ChapterNotes>get("http://service.example/api/study/chapters/" + chapterId + "/note").execute(new JsonCallback<ChapterNotes>(new TypeToken<ChapterNotes>(){}.getType()) {

            @Override
            public void handleSuccess(String s, Response<ChapterNotes> response) {
                notes = response.body();
                // A null body and empty note content both count as no note: the empty view shows
                // and the field is cleared.
                if (notes == null || TextUtils.isEmpty(notes.getNoteContent())) {
                    noNotesView.setVisibility(View.VISIBLE);
                    notesInput.setText("");
                } else {
                    noNotesView.setVisibility(View.GONE);
                    notesInput.setText(notes.getNoteContent());
                }
            }
        });
    }

    public final void saveNotes() {
        String content = notesInput.getText().toString();
        JsonObject param = new JsonObject();
        param.addProperty("noteContent", content);
        com.lzy.okgo.request.PutRequest request = com.lzy.okgo.OkGo.put("http://service.example/api/study/chapters/" + chapterId + "/note");
        request.upJson(param.toString());
        // Only success matters here, so the body is parsed as a plain Object; the reload that
        // follows puts the server's stored note back into the field.
        request.execute(new JsonCallback<Object>(new TypeToken<Object>(){}.getType()) {

            @Override
            public void handleSuccess(String s, Response<Object> response) {
                loadNotes();
            }
        });
    }
}
