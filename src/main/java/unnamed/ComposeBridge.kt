package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Java-callable forms of the Compose calls the chat screen makes whose JVM names carry a '-'
 * (they take Dp or Color value classes). Plain functions are called directly; composables, which
 * also need the compose compiler's composer and flag parameters, are called by their JVM name.
 */
object ComposeBridge {
    private val L = java.lang.Long.TYPE
    private val I = Integer.TYPE
    private val Z = java.lang.Boolean.TYPE
    private val F = java.lang.Float.TYPE
    private val F0 = Function0::class.java
    private val F1 = Function1::class.java
    private val F2 = Function2::class.java
    private val M = Modifier::class.java
    private val C = Composer::class.java

    /** The raw value of Color.Unspecified: a span style with it keeps the text's colour. */
    @JvmField
    val UNSPECIFIED_COLOR: Long = Color.Unspecified.value.toLong()

    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun paddingValues(horizontal: Float, vertical: Float): PaddingValues = PaddingValues(horizontal.dp, vertical.dp)

    /** A NaN bound stays unspecified, as Dp.Unspecified is NaN. */
    @JvmStatic
    fun widthIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.widthIn(min.dp, max.dp)

    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun rounded(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): Shape =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)

    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmStatic
    fun spanStyle(color: Long, fontWeight: FontWeight?, decoration: TextDecoration?): SpanStyle =
        SpanStyle(color = Color(color.toULong()), fontWeight = fontWeight, textDecoration = decoration)

    private val annotatedText: Method = method(
        "androidx.compose.material3.TextKt", "Text-IbK3jfQ", AnnotatedString::class.java, M, L, L,
        FontStyle::class.java, FontWeight::class.java, FontFamily::class.java, L, TextDecoration::class.java,
        TextAlign::class.java, L, I, Z, I, I, Map::class.java, F1, TextStyle::class.java, C, I, I, I
    )

    private val plainText: Method = method(
        "androidx.compose.material3.TextKt", "Text--4IGK_g", String::class.java, M, L, L,
        FontStyle::class.java, FontWeight::class.java, FontFamily::class.java, L, TextDecoration::class.java,
        TextAlign::class.java, L, I, Z, I, I, F1, TextStyle::class.java, C, I, I, I
    )

    private val circularProgress: Method = method(
        "androidx.compose.material3.ProgressIndicatorKt", "CircularProgressIndicator-LxG7B9w", M, L, F, L, I, C, I, I
    )

    private val vectorIcon: Method = method(
        "androidx.compose.material3.IconKt", "Icon-ww6aTOc", ImageVector::class.java, String::class.java, M, L, C, I, I
    )

    private val alertDialog: Method = method(
        "androidx.compose.material3.AndroidAlertDialog_androidKt", "AlertDialog-Oix01E0", F0, F2, M, F2, F2, F2, F2,
        Shape::class.java, L, L, L, L, F, DialogProperties::class.java, C, I, I, I
    )

    /** material3 Text of styled text in a colour and font size; the rest takes its defaults. */
    @JvmStatic
    fun text(text: AnnotatedString, color: Long, fontSize: Long, composer: Composer) {
        // Default mask: every parameter but text (0), color (2) and fontSize (3).
        call(annotatedText, text, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null,
            composer, 0, 0, 0x3FFF2)
    }

    /** material3 Text of plain text with all defaults. */
    @JvmStatic
    fun text(text: String, composer: Composer) {
        call(plainText, text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 0x1FFFE)
    }

    /** material3 indeterminate CircularProgressIndicator; track colour and stroke cap take their defaults. */
    @JvmStatic
    fun circularProgress(modifier: Modifier, color: Long, strokeWidth: Float, composer: Composer) {
        call(circularProgress, modifier, color, strokeWidth, 0L, 0, composer, 0, 0x18)
    }

    /** material3 Icon of a vector; the modifier takes its default. */
    @JvmStatic
    fun icon(imageVector: ImageVector, contentDescription: String?, tint: Long, composer: Composer) {
        call(vectorIcon, imageVector, contentDescription, null, tint, composer, 0, 0x4)
    }

    /** material3 AlertDialog with a confirm button, title and text; the rest takes its defaults. */
    @JvmStatic
    fun alertDialog(onDismissRequest: Function0<*>, confirmButton: Function2<*, *, *>, title: Function2<*, *, *>?,
                    text: Function2<*, *, *>?, composer: Composer) {
        call(alertDialog, onDismissRequest, confirmButton, null, null, null, title, text, null, 0L, 0L, 0L, 0L, 0f, null,
            composer, 0, 0, 0x3F9C)
    }

    private fun method(owner: String, name: String, vararg types: Class<*>): Method =
        Class.forName(owner).getMethod(name, *types)

    private fun call(method: Method, vararg args: Any?) {
        try {
            method.invoke(null, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}
