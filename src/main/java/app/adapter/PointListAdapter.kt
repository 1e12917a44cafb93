/*
 * Fills a list with server points, one row per Points entry. Each row shows a round image, the
 * English location name, a ping label and an icon marking the point currently stored in AdState. A
 * row is inflated only when none is recycled, and its child views are kept in a PointViewHolder
 * set as the tag. Every field is rebound on each getView call, so a recycled row never shows stale
 * data from an earlier point.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.ping.Timeouts
import app.store.AdState
import app.ui.AppUtils
import com.rentenor.gemstone.R
import com.rentenor.gemstone.databinding.AdapterPointBinding
import com.rentenor.gemstone.share.views.CircleView
import com.rentenor.gemstone.volley.fastjson.Points

/**
 * getItem returns the Points object itself, while getItemId is just the position, so ids shift
 * whenever the list is replaced or reordered.
 */
class PointListAdapter(private var context: Context, private var points: List<Points>) : BaseAdapter() {

    class PointViewHolder {

        private var serverIcon: ImageView ? = null
        private var circleView: CircleView ? = null
        private var locationView: TextView ? = null
        private var pingView: TextView ? = null


        fun getLocationView(): TextView ? {
            return locationView
        }


        fun getCircleView(): CircleView ? {
            return circleView
        }


        fun getServerIcon(): ImageView ? {
            return serverIcon
        }

        fun setCircleView(circleView: CircleView ?) {
            this.circleView = circleView
        }


        fun setLocationView(locationView: TextView ?) {
            this.locationView = locationView
        }


        fun setPingView(pingView: TextView ?) {
            this.pingView = pingView
        }


        fun setServerIcon(serverIcon: ImageView ?) {
            this.serverIcon = serverIcon
        }


        fun getPingView(): TextView? {
            return pingView
        }
    }


    fun getPoints(): List<Points> {
        return points
    }

    fun getContext(): Context {
        return this.context
    }

    fun setContext(context: Context) {
        this.context = context
    }

    /**
     * This only swaps the reference; the view redraws after notifyDataSetChanged is called
     * elsewhere.
     */
    fun setPoints(points: List<Points>) {
        this.points = points
    }

    override fun getCount(): Int {
        return points.size
    }

    override fun getItem(position: Int): Any {
        return points[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View?
        var viewHolder: PointViewHolder?

        if (convertView == null) {
            viewHolder = PointViewHolder()
            val binding=AdapterPointBinding.inflate(LayoutInflater.from(context))
            view=binding.root
            viewHolder.setCircleView(binding.iconView)
            viewHolder.setLocationView(binding.locationText)
            viewHolder.setPingView(binding.pingText)
            viewHolder.setServerIcon(binding.checkImage)
            view.setTag(viewHolder)
        } else {
            view = convertView
            viewHolder =  view.getTag() as PointViewHolder?

        }
        viewHolder?.getCircleView()?.setImageBitmap(AppUtils.loadBitmap(points.get(position).sweetlyName))
        // The text is the "en" entry of locationNames; a null map or a missing key passes null,
        // which clears the text.
        viewHolder?.getLocationView()?.setText(points[position].locationNames?.get("en"))

        var pingString:String
        // A timeout equal to Timeouts.unreachable() shows "Ping: N/A". Any other value is printed
        // in milliseconds, so 42 gives "Ping: 42ms".
        if (points[position].cmdTimeout == Timeouts.unreachable()) {
            pingString = "Ping: N/A"
        } else {
            pingString = "Ping: " + points[position].cmdTimeout + "ms"
        }

        viewHolder?.getPingView()?.setText(pingString)


        // The row whose testifyId matches the point held in AdState gets server_3, and every other
        // row gets server_2. Both branches set an image, so a recycled row never keeps the
        // previous icon. When nothing is stored, the left side of the comparison is null.
        val currentPoints = AdState.instance.points
        if (currentPoints?.testifyId == points[position].testifyId) {
            viewHolder?.getServerIcon()?.setImageResource(R.mipmap.server_3)
        } else {
            viewHolder?.getServerIcon()?.setImageResource(R.mipmap.server_2)
        }

        return view
    }

}
