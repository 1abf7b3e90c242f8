// Stand-in for DSBridge's DWebView (not served by any registry): a WebView that keeps the app's JS API
// objects by namespace. call("namespace.method", arg, handler) does what the page's bridge call does:
// it runs the object's @JavascriptInterface method of that name, taking (arg, handler) or (arg).
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> objects = new HashMap<>();

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    public Object call(String name, Object arg, CompletionHandler<Object> handler) throws InvocationTargetException {
        int dot = name.lastIndexOf('.');
        Object target = objects.get(dot < 0 ? "" : name.substring(0, dot));
        String methodName = name.substring(dot + 1);
        if (target != null) {
            for (Method m : target.getClass().getMethods()) {
                if (!m.getName().equals(methodName) || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
                Class<?>[] params = m.getParameterTypes();
                try {
                    if (params.length == 2 && params[1] == CompletionHandler.class) return m.invoke(target, arg, handler);
                    if (params.length == 1) return m.invoke(target, arg);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("no JS API method " + name);
    }
}
