/*
 * Tests DataBinderMapperImpl's refusals through both getDataBinder overloads, one taking a single
 * root view and one an array of roots, using FrameLayouts whose only content is a tag. An unknown
 * layout id gives null even with a matching tag. A mapped id checks the root's tag and throws when
 * it is null or names another layout. The last test checks that collectDependencies puts the
 * data-binding library's own mapper first.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.wellevex.ai.avatar.maker.ai.art.generator.DataBinderMapperImpl;
import com.wellevex.ai.avatar.maker.ai.art.generator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The mapper's answers for layouts and views it cannot bind: an unknown layout id gives no
 * binding, a root without a tag or with another layout's tag is refused with an exception.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperImplTest {
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    /**
     * A bare FrameLayout carrying just the given tag, which may be null.
     */
    private View viewTagged(Object tag) {
        View view = new FrameLayout(RuntimeEnvironment.getApplication());
        view.setTag(tag);
        return view;
    }

    @Test
    public void unknownLayoutIdGivesNoBinding() {
        assertNull(mapper.getDataBinder(0x7f0dffff, viewTagged("layout/activity_splash_screen_0")));
        assertNull(mapper.getDataBinder(new View[] {viewTagged("layout/activity_splash_screen_0")}, 0x7f0dffff));
        // An empty views array gives null rather than an exception, even for a mapped layout.
        assertNull(mapper.getDataBinder(new View[0], R.layout.activity_splash_screen));
        // Through the inflater: a layout the app does not map inflates but has no binding.
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // ViewBindingInflater goes through the same mapping, so a framework layout inflates but
        // yields null.
        assertNull(ViewBindingInflater.inflate(android.R.layout.simple_list_item_1, inflater, null));
    }

    @Test
    public void tagOfAnotherLayoutIsRefused() {
        try {
            mapper.getDataBinder(R.layout.activity_splash_screen, viewTagged("layout/activity_tutorial_0"));
            fail();
        } catch (IllegalArgumentException e) {
            // The message names the expected layout and echoes the received tag verbatim.
            assertEquals("The tag for activity_splash_screen is invalid. Received: layout/activity_tutorial_0", e.getMessage());
        }
        // A layout in the second group of 50 is checked the same way.
        try {
            // The id is given as a plain number, and the expected message names the layout it maps
            // to.
            mapper.getDataBinder(2131558679, viewTagged("layout/no_such_layout_0"));
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for watermark_dialog is invalid. Received: layout/no_such_layout_0", e.getMessage());
        }
    }

    @Test
    public void untaggedRootIsRefused() {
        try {
            mapper.getDataBinder(R.layout.activity_splash_screen, viewTagged(null));
            fail();
        } catch (RuntimeException e) {
            // An untagged root fails with a RuntimeException carrying this message, in both
            // overloads alike.
            assertEquals("view must have a tag", e.getMessage());
        }
        try {
            mapper.getDataBinder(new View[] {viewTagged(null)}, R.layout.activity_splash_screen);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
    }

    @Test
    public void dependenciesStartWithTheLibraryMapper() {
        assertTrue(mapper.collectDependencies().get(0)
                instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
        // The library mapper maps no layouts.
        assertNull(mapper.collectDependencies().get(0).getDataBinder(R.layout.activity_splash_screen,
                viewTagged("layout/activity_splash_screen_0")));
    }
}
