package androidx.fragment.app;

import android.content.Context;
import android.os.Parcel;
import android.widget.TextView;

import com.google.android.gms.dynamic.IObjectWrapper;

// Holds pieces of the app's own code that the compiler (R8) outlined into shared static methods.
public final class l0_2 {

    // Returns centerY + sin(angle) * radius, with the angle in degrees.
    public static double d(double angle, double radius, double centerY) {
        return centerY + Math.sin(Math.toRadians(angle)) * radius;
    }

    // Returns base - value * numerator / denominator.
    public static float e(float value, float numerator, float denominator, float base) {
        return base - value * numerator / denominator;
    }

    // Reads the object wrapper from a binder reply and recycles the reply.
    public static IObjectWrapper f(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    // Sets the text view's text from a string resource.
    public static void j(Context context, int resId, TextView textView) {
        textView.setText(context.getResources().getString(resId));
    }
}
