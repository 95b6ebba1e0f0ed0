package app.adapter;

import app.base.JsonCallback;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.bean.Course;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;

/**
 * When the add request succeeds, sets the course state to 1. RecommendCourseAdapter then hides
 * that course's add button.
 */
public class CourseAddCallback extends JsonCallback<Object> {

    public final RecommendCourseAdapter adapter;
    public final Course course;
    public final BaseViewHolder holder;

    public CourseAddCallback(RecommendCourseAdapter adapter, Type type, Course course, BaseViewHolder holder) {
        super(type);
        this.adapter = adapter;
        this.course = course;
        this.holder = holder;
    }

    @Override
    public void handleSuccess(String s, Response<Object> response) {
        this.course.setCourseState(1);
        // The course's position is read when the response arrives, because its row may have moved,
        // or its holder gone to another row, while the request was in flight.
        this.adapter.notifyItemChanged(this.adapter.getData().indexOf(this.course));
    }
}
