// Stands in for the data binding library's DataBindingUtil (not served): only what this app calls.
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;

public class DataBindingUtil {

    /** The package of the app's binding classes, which the library's generated mapper knows. */
    private static final String BINDING_PACKAGE = "unnamed";

    /** Sets the layout as the activity's content and returns its binding. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(content.getChildCount() - 1));
    }

    /** Inflates the layout and returns its binding. */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view);
    }

    /**
     * The root's tag {@code layout/<name>_0} names the binding class, {@code <Name>Binding} in the
     * binding package in camel case, whose static {@code bind(View, DataBindingComponent)} binds the
     * root.
     */
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root) {
        String layout = String.valueOf(root.getTag()).replaceAll("^layout/|_0$", "");
        StringBuilder className = new StringBuilder(BINDING_PACKAGE).append('.');
        for (String word : layout.split("_")) {
            className.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        try {
            return (T) Class.forName(className.append("Binding").toString())
                    .getMethod("bind", View.class, DataBindingComponent.class).invoke(null, root, null);
        } catch (InvocationTargetException ex) {
            throw new RuntimeException(ex.getCause());
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException("no binding for the view tagged " + root.getTag(), ex);
        }
    }
}
