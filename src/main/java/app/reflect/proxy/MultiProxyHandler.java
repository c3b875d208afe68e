/*
 * Acts as one InvocationHandler for two kinds of java.lang.reflect.Proxy, chosen by the type given
 * at construction together with the wrapped object. Type 0 treats the target as an annotation
 * class and answers the standard Annotation methods for a proxy of it. Every other type treats the
 * target as an f and turns a deferred app-link callback into a single string or null passed to
 * onAppLinkFetchFinished.
 */
package app.reflect.proxy;

import android.os.BaseBundle;
import android.os.Bundle;

import com.facebook.applinks.AppLinkData;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import helpers.ComposeGroupHelper;

public final class MultiProxyHandler implements InvocationHandler {
    public final int type;
    public final Object target;

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        switch (type) {
            case 0:
                {
                    // Answers the Annotation methods for a proxied annotation of the wrapped class
                    String name = method.getName();
                    // In this branch the target must be a Class; any other object fails the cast.
                    Class annotationClass = (Class) target;
                    // Starting from the class itself lets annotationType, whose case is empty,
                    // return it.
                    Object result = annotationClass;
                    switch (name) {
                        case "toString":
                            result = ComposeGroupHelper.describe(annotationClass, new StringBuilder("@"), "()");
                            break;
                        case "equals":
                            // Equality is only a type test, so any instance of the class compares
                            // equal; args[0] is read without a length check.
                            result = annotationClass.isInstance(args[0]);
                            break;
                        case "hashCode":
                            // A constant hash stays consistent with that loose equals.
                            result = 0;
                            break;
                        case "annotationType":
                            break;
                        default:
                            result = method.invoke(proxy, args);
                            break;
                    }
                    return result;
                }
            default:
                {
                    // Forwards Facebook's deferred app link callback as the native URL, or null
                    boolean equals = method.getName().equals("onDeferredAppLinkDataFetched");
                    io.branch.referral.f events = (io.branch.referral.f) target;
                    if (equals) {
                        // A null argument skips this block and reaches the null report below.
                        Object result = args[0];
                        if (result != null) {
                            Object appLinkData = AppLinkData.class.cast(result);
                            // The bundle is read reflectively from the AppLinkData; a null bundle
                            // gives a null URL rather than an error.
                            BaseBundle bundle = Bundle.class.cast(AppLinkData.class.getMethod("getArgumentBundle", null)
                                    .invoke(appLinkData, null));
                            // Only the native-URL entry is forwarded; getString yields null when
                            // the bundle lacks that key.
                            events.onAppLinkFetchFinished(bundle != null
                                    ? bundle.getString("com.facebook.platform.APPLINK_NATIVE_URL") : null);
                            return null;
                        }
                    }
                    // Reached for a null argument or for any other method name; both report null
                    // to the listener and return null.
                    events.onAppLinkFetchFinished(null);
                    return null;
                }
        }
    }

    /**
     * The target comes first and the type second.
     */
    public MultiProxyHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
