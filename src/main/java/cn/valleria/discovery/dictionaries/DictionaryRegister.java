/*
 * A process-wide map from key to class, filled by registerDataSourceClass and read by
 * createDataSource each time a screen builds its view.
 */
package cn.valleria.discovery.dictionaries;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * Keeps the data source class the host app registers for each dictionary. The screens create
 * their source from it with a Context, so the class needs a public (Context) constructor.
 */
public class DictionaryRegister {
    private static final HashMap<String, Class> dataSourceClasses = new HashMap<>();

    public static void registerDataSourceClass(String key, Class clz) {
        // Registering a key again replaces its class.
        dataSourceClasses.put(key, clz);
    }

    /**
     * Returns null when nothing is registered under key.
     */
    public static <T> T createDataSource(String key, Context context) {
        Class clz = dataSourceClasses.get(key);
        if (clz == null) {
            return null;
        }
        try {
            // The unchecked cast takes the caller's type, so a mismatched class fails at the
            // caller's assignment; reflection failures become IllegalStateException.
            return (T) clz.getConstructor(Context.class).newInstance(context);
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException("Cannot create data source " + clz.getName(), e);
        }
    }
}
