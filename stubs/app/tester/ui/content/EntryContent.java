// navigation-compose's NavHost entry content: draws the entry's destination in the AnimatedContent scope (the
// destination's content is internal to Kotlin callers, public in the class file).
package app.tester.ui.content;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.ComposeNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EntryContent implements Function2<Composer, Integer, Unit> {
    private final NavBackStackEntry entry;
    private final Object scope;

    public EntryContent(int kind, NavBackStackEntry entry, Object scope) {
        this.entry = entry;
        this.scope = scope;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeNavigator.Destination destination = (ComposeNavigator.Destination) entry.getDestination();
            destination.getContent$navigation_compose_release().invoke((AnimatedContentScope) scope, entry, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
