/*
 * Compares every field of every nested class of R with the resource table that Robolectric loaded,
 * so an R class that disagrees with the packaged resources fails here. For each field it checks
 * the packaged id, the type name and the entry name. A minimum count keeps the check from passing
 * when almost nothing matched.
 */
package net.drarimex.FCEYE

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The hand-written R.java must name the same resources as the built resource apk. */
@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {

    @Test
    fun everyShippedResourceHasTheIdThatRJavaGivesIt() {
        val res = RuntimeEnvironment.getApplication().resources
        val pkg = "net.drarimex.FCEYE"
        var shipped = 0
        for (type in R::class.java.classes) {
            for (field in type.fields) {
                val id = field.getInt(null)
                val name = field.name
                val built = res.getIdentifier(name, type.simpleName, pkg)
                    .takeIf { it != 0 } ?: res.getIdentifier(name.replace('_', '.'), type.simpleName, pkg)
                // Fields with no packaged resource under either spelling are skipped and not
                // counted.
                if (built == 0) continue
                shipped++
                assertEquals("${type.simpleName}.$name", id, built)
                assertEquals(type.simpleName, res.getResourceTypeName(id))
                assertEquals(name, res.getResourceEntryName(id).replace('.', '_'))
            }
        }
        assertEquals("$pkg:layout/activity_main", res.getResourceName(R.layout.activity_main))
        // Fewer than 151 matches means the loop checked too little to trust, so the test fails.
        assertTrue("only $shipped resources checked", shipped > 150)
    }
}
