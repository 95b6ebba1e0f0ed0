/*
 * Builds a new mutable list of four entries, all the same plain Object instance, for use as
 * placeholder rows.
 */
package app.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 模拟数据
 */
public class ItemListFactory {

    public static List<Object> createItems() {
        List<Object> items = new ArrayList<>();
        Object item = new Object();
        items.add(item);
        items.add(item);
        items.add(item);
        items.add(item);
        return items;
    }
}
