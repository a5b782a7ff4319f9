/*
 * Shows a list of DNS entries, each with its name and latency, and marks the entry whose name
 * equals the stored connected-DNS name by tinting its router icon green. refreshAdapter swaps in a
 * whole new list and setConnectedDns changes which entry is marked. Both calls rebind every row.
 * Tapping a row passes that row's model to the listener given through setOnChooseDNSListener.
 */
package website.techalbania.generaldns.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.astritveliu.boom.Boom
import website.techalbania.generaldns.R
import website.techalbania.generaldns.domain.models.DNSModel

class AdapterBenchmark(private val context: Activity,  private var dnsName: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onChooseDNSListener: ((DNSModel) -> Unit)? = null
    private var data: List<DNSModel>? = ArrayList()

    fun refreshAdapter(data: List<DNSModel>?) {
        this.data = data
        notifyDataSetChanged()
    }

    fun setConnectedDns(connectedDNS: String? = null) {
        // A null argument is stored as an empty string. Every row is then rebound, so the old
        // highlight is cleared or moved.
        this.dnsName = connectedDNS ?: ""
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dns_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as ViewHolder).apply {
            // Data is checked for null again here, and a null model leaves the row's views as they
            // were last bound.
            val model = data?.get(position)
            model?.let {itemData ->
                Boom(itemView)
                if(dnsName == itemData.name)
                    // The drawable is mutated first so that tinting it does not also tint other
                    // rows that share the same image resource.
                    routerIconImageView.drawable.mutate().setTint(ContextCompat.getColor(context, R.color.materialGreenDark))
                else
                    routerIconImageView.drawable.mutate().setTintList(null)
                txtName.text = itemData.name
                // For example, a latency of 42 is shown as "42 ms".
                txtTime.text = "${itemData.latency} ms"
                holder.itemView.setOnClickListener {
                    // The listener is read at click time, so one set after binding still receives
                    // taps.
                    onChooseDNSListener?.invoke(itemData)
                }
            }

        }
    }


    override fun getItemCount(): Int {
       // A null list is reported as zero rows, so rows are bound only while data is non-null.
       return  data?.size ?: 0
    }

    fun setOnChooseDNSListener(onChooseDNSListener: ((DNSModel) -> Unit)?) {
        this.onChooseDNSListener = onChooseDNSListener
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtName: TextView = itemView.findViewById(R.id.txtName)
        val txtTime: TextView = itemView.findViewById(R.id.txtTime)
        val linMain: LinearLayout = itemView.findViewById(R.id.linMain)
        val routerIconImageView: AppCompatImageView = itemView.findViewById(R.id.routerIconImageView)
    }
}
