package app.di;

import app.collection.MapBuilder;
import app.component.ComponentMarker;
import app.inject.MapProvider;
import app.viewmodel.ActivityContract;
import app.viewmodel.ActivityViewContract;

public final class ModuleBindings implements FailureListener, ActivityContract, ActivityViewContract, ComponentMarker {

    public final AppComponent appComponent;

    public final SingletonProvider singletonModule;

    public ModuleBindings(AppComponent appComponent, SingletonProvider singletonModule) {
        this.appComponent = appComponent;
        this.singletonModule = singletonModule;
    }

    public final MapProvider createMapProvider() {
        // The 13 given as expectedSize matches the thirteen keys put below. Keep the two equal
        // when keys are added or removed.
        android.support.v4.media.session.a_2.r(13, "expectedSize");
        MapBuilder builder = new MapBuilder(13, 5);
        // Every key maps to TRUE, so only which keys are present carries meaning.
        Boolean bool = Boolean.TRUE;
        builder.put("U3.b", bool);
        builder.put("G3.j", bool);
        builder.put("H3.q", bool);
        builder.put("a4.g", bool);
        builder.put("T3.d", bool);
        builder.put("N3.u", bool);
        builder.put("g3.v", bool);
        builder.put("W3.n", bool);
        builder.put("X3.c", bool);
        builder.put("O3.f", bool);
        builder.put("c4.d", bool);
        builder.put("e4.d", bool);
        builder.put("S3.m", bool);
        M5.v_2 build = builder.build();
        return new MapProvider(build);
    }
}
