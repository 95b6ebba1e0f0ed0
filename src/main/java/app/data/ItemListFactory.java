package app.data;

import app.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 模拟数据
 */
public class ItemListFactory {

    public static List<LogUtil> createItems() {
        List<LogUtil> items = new ArrayList<>();
        // One instance is added four times, so all four entries are the same object.
        LogUtil item = new LogUtil();
        items.add(item);
        items.add(item);
        items.add(item);
        items.add(item);
        return items;
    }
}
