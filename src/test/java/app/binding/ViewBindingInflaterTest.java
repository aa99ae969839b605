/*
 * Inflates real app layouts under Robolectric through ViewBindingInflater and checks which binding
 * class each gives and what its fields point at. The first test binds a whole screen with
 * setContentView and checks that the binding is kept on its root. The second inflates an item
 * layout with a parent but without attaching it. Expected view ids are compared as plain generated
 * resource numbers.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.HomeBinding;
import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import databinding.BindingBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The face swap screen's layout, inflated through the app's inflater as the screen does, gives
 * its binding with each field holding the layout's view of that slot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewBindingInflaterTest {

    @Test
    public void setContentViewBindsTheFaceSwapScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before setContentView so the screen's layout inflates under it.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);

        BindingBase result = ViewBindingInflater.setContentView(activity, R.layout.activity_face_swap);

        assertTrue(result instanceof HomeBinding);
        HomeBinding binding = (HomeBinding) result;
        // The screen's root is the first child of the content frame that setContentView fills.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertSame(root, binding.getRoot());
        // The binding is kept on its root, so binding the view again gives the same object.
        assertSame(binding, ViewBindingInflater.getBinding(root));
        assertSame(binding, ViewBindingInflater.bind(root, R.layout.activity_face_swap));
        // The screen finds its root by id for the window insets.
        assertSame(root, activity.findViewById(R.id.main));

        // Slot 0 is the root; views with ids are found by their ids, slot 1 by its binding tag.
        assertSame(root, binding.panel);
        assertEquals(2131362657, binding.list.getId());
        assertEquals(2131362247, binding.menuContainer.getId());
        assertEquals(2131362099, binding.bottomBar.getId());
        assertSame(root, binding.searchContainer.getParent());
        // The tag reads null after binding, although slot 1 was found by its binding tag.
        assertNull(binding.searchContainer.getTag());
        // The included ad placeholder is bound to its own holder.
        assertNotNull(binding.presenter);
        assertEquals(2131362910, binding.presenter.root.getId());
        // Each of these views must exist and sit directly under the root, not inside a nested
        // group.
        for (View v : new View[] {binding.topBar, binding.bottomBar, binding.frame, binding.iconOne,
                binding.iconTwo, binding.iconThree, binding.iconFour, binding.titleOne, binding.titleTwo}) {
            assertNotNull(v);
            assertSame(root, v.getParent());
        }
    }

    @Test
    public void inflateGivesTheItemBindingWithoutAttaching() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup parent = activity.findViewById(android.R.id.content);

        // A parent is passed, yet the root comes back detached, as the null getParent shows.
        BindingBase result = ViewBindingInflater.inflate(2131558637, activity.getLayoutInflater(), parent);

        assertTrue(result instanceof app.ui.binding.CardPreviewBinding);
        app.ui.binding.CardPreviewBinding binding = (app.ui.binding.CardPreviewBinding) result;
        assertNull(binding.getRoot().getParent());
        // The card is the layout's root, so cardView and getRoot are the same view.
        assertSame(binding.getRoot(), binding.cardView);
        assertEquals(2131362253, binding.frameLayout.getId());
        assertEquals(2131362299, binding.imageView.getId());
    }
}
