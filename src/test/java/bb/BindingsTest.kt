/*
 * Robolectric checks on the generated view bindings of packages bb and hd. Every binding class
 * found among the compiled classes is inflated, and each of its instance fields must be non-null
 * and, if it is a view, sit inside the binding's root. A second test checks that bind fails on an
 * empty layout and names the first id it cannot find.
 */
package bb

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun everyBindingInflatesItsRootAndEveryViewItBinds() {
        // Lists class files under target/classes relative to the working directory, so the classes
        // must be compiled first. File names containing '$' belong to nested or anonymous classes
        // and are skipped.
        val classes = listOf("bb", "hd").flatMap { pkg ->
            File("target/classes/$pkg").list()!!
                .filter { it.endsWith(".class") && !it.contains('$') }
                .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
                .filter { ViewBinding::class.java.isAssignableFrom(it) }
        }
        // A minimum count, so a wrong directory or a short listing cannot pass with almost nothing
        // checked.
        assertTrue(classes.size >= 51)
        classes.forEach { cls ->
            val inflate = cls.getMethod("inflate", LayoutInflater::class.java,
                ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            // Calls the static three-argument inflate with no parent and attachToRoot false.
            val binding = inflate.invoke(null, LayoutInflater.from(context), null, false) as ViewBinding
            assertNotNull(cls.name, binding.root)
            // Public instance fields hold the bound views and included bindings; static fields are
            // left out.
            cls.fields.filter { !Modifier.isStatic(it.modifiers) }.forEach { field ->
                val value = field.get(binding)
                assertNotNull("${cls.simpleName}.${field.name}", value)
                // rootOf climbs the parents until it reaches the root; a view outside the tree
                // stops at another ancestor, and assertSame then fails.
                if (value is View) assertSame(binding.root, rootOf(value, binding.root))
            }
        }
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        val error = runCatching { ErrorViewBinding.bind(ConstraintLayout(context)) }.exceptionOrNull()
        assertEquals("Missing required view with ID: com.audiencemedia.app2372:id/button_left_guide",
            error?.message)
    }

    private fun rootOf(view: View, root: View): View {
        var current = view
        // Compares by identity and also stops at a parent that is not a View, such as the view
        // root.
        while (current !== root && current.parent is View) current = current.parent as View
        return current
    }
}
