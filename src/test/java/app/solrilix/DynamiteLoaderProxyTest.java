/*
 * Checks what the two loader proxies write into a Binder transaction. Loader, a local Binder
 * handed to each proxy, enforces its descriptor and reads the code and arguments in the order they
 * were written. It records them in seen and replies with a wrapped "module" that the proxy must
 * unwrap and return.
 */
package app.solrilix;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The loader proxies' transactions as the remote loader receives them. */
@RunWith(RobolectricTestRunner.class)
public class DynamiteLoaderProxyTest {
    /** Checks the descriptor, reads the code and arguments, and answers with a wrapped module. */
    static class Loader extends Binder {
        final String descriptor;
        final List<Object> seen = new ArrayList<>();

        Loader(String descriptor) {
            this.descriptor = descriptor;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface throws when the interface token written by the proxy differs, so
            // each test also checks the proxy's descriptor.
            data.enforceInterface(descriptor);
            // Reads must follow write order: wrapper, string, int, then a long for code 7 or a
            // second wrapper otherwise. The boolean true passed to queryForModule is read here as
            // the int 1.
            seen.addAll(Arrays.asList(code, unwrap(data), data.readString(), data.readInt(),
                    code == 7 ? (Object) data.readLong() : unwrap(data)));
            reply.writeNoException();
            reply.writeStrongBinder(ObjectWrapper.wrap("module").asBinder());
            return true;
        }

        /**
         * Reads a binder, turns it back into an IObjectWrapper and unwraps it; within one process
         * this yields the wrapped object, such as "context".
         */
        static Object unwrap(Parcel data) {
            return ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
        }
    }

    @Test
    public void queryForModuleSendsTransaction7() throws Exception {
        Loader loader = new Loader("com.google.android.gms.dynamite.IDynamiteLoader");
        IObjectWrapper module = new DynamiteLoaderProxy(loader)
                .queryForModule(ObjectWrapper.wrap("context"), "fonts", true, 4096L);
        assertEquals(Arrays.asList(7, "context", "fonts", 1, 4096L), loader.seen);
        assertEquals("module", ObjectWrapper.unwrap(module));
    }

    @Test
    public void v2SendsBothWrappersUnderItsOwnDescriptor() throws Exception {
        Loader loader = new Loader("com.google.android.gms.dynamite.IDynamiteLoaderV2");
        IObjectWrapper module = new DynamiteLoaderV2Proxy(loader)
                .createModuleContext(ObjectWrapper.wrap("context"), "fonts", 3, ObjectWrapper.wrap("cursor"));
        assertEquals(Arrays.asList(2, "context", "fonts", 3, "cursor"), loader.seen);
        assertEquals("module", ObjectWrapper.unwrap(module));
    }
}
