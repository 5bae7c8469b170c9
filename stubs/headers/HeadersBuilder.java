// Stand-in for OkHttp's header builder; lenient adds (empty names allowed) go to OkHttp's own lenient add, internal
// to Kotlin callers.
package headers;

import okhttp3.Headers;

public class HeadersBuilder {
    public final int kind;
    private final Headers.Builder builder = new Headers.Builder();

    public HeadersBuilder(int kind) {
        this.kind = kind;
    }

    public void addLenient(String name, String value) {
        builder.addLenient$okhttp(name, value);
    }

    public Headers build() {
        return builder.build();
    }
}
