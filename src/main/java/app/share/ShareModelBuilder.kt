/*
 * Extends the library's ShareBuilder with readFrom, which takes a model or null and returns the
 * same concrete builder type.
 */
package app.share

import com.facebook.share.ShareBuilder
import com.facebook.share.model.ShareModel

/**
 * B is the concrete builder type, so readFrom returns it for chaining.
 */
internal interface ShareModelBuilder<M : ShareModel, B : ShareModelBuilder<M, B>> : ShareBuilder<M, B> {
    fun readFrom(model: M?): B
}
