package fm.libro.lib.ui.utils

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the image at url, read off the main thread. With no url, or while loading when
 * placeholderWhileLoading, the placeholder shows; a failed load leaves what is shown. The view's
 * tag holds the url last asked for, so a load that ends after another bind shows nothing.
 */
@BindingAdapter("imageUrl", "placeholder", "placeholderWhileLoading")
fun loadImage(view: ImageView, url: String?, placeholder: Drawable?, placeholderWhileLoading: Boolean) {
    // Set before loading starts, so a later bind's url replaces it and the older result is dropped
    // at the tag check.
    view.tag = url
    if (url == null || placeholderWhileLoading) view.setImageDrawable(placeholder)
    if (url == null) return
    // The scope is not tied to the view, so a load runs to its end even once the view is gone.
    CoroutineScope(Dispatchers.Main).launch {
        val bitmap = withContext(Dispatchers.IO) {
            // Any thrown error, or data that cannot be decoded, ends as null.
            runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }.getOrNull()
        }
        if (view.tag == url) bitmap?.let(view::setImageBitmap)
    }
}
