package app.adapter;

import com.google.gson.reflect.TypeToken;

/**
 * Its getType() result is the Type given to CourseAddCallback, whose handler never reads the response
 * body.
 */
public class ObjectTypeToken extends TypeToken<Object> {

    public ObjectTypeToken(RecommendCourseAdapter adapter) {
        super();
    }
}
