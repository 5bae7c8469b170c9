// Stand-in for OkHttp's header builder under the name the copies use; lenient adds (empty names allowed) go to
// OkHttp's own lenient add.
package T2;

import okhttp3.Headers;

public class c_2 {
    public final int kind;
    private final Headers.Builder builder = new Headers.Builder();

    public c_2(int kind) {
        this.kind = kind;
    }

    public void a(String name, String value) {
        builder.addLenient$okhttp(name, value);
    }

    public Headers d() {
        return builder.build();
    }
}
