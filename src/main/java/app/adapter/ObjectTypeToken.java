package app.adapter;

import d.e.c.w.a_2;

/**
 * Its e() result is the Type given to CourseAddCallback, whose handler never reads the response
 * body.
 */
public class ObjectTypeToken extends a_2<Object> {

    public ObjectTypeToken(RecommendCourseAdapter adapter) {
        super();
    }
}
