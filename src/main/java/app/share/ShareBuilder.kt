package app.share

import com.facebook.share.ShareBuilder as Builder
import com.facebook.share.model.ShareModel

/**
 * B is the concrete builder type, so withModel returns it for chaining.
 */
internal interface ShareBuilder<M : ShareModel, B : ShareBuilder<M, B>> : Builder<M, B> {
    fun withModel(model: M?): B
}
