/*
 * Shows one ParentModel's children as a row of poster cards. Item count and data come straight
 * from parentModel.children on every call. Each bind loads the poster with Picasso and sets the
 * title, and tapping a card hands that child to parentModel.listener.selectMovie. The adapter
 * reads children at bind time rather than copying them, so whoever changes the list must also call
 * a RecyclerView notify method.
 */
package watch.trigger.android.adapters.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import watch.trigger.android.R
import watch.trigger.android.model.ParentModel

class NestedAdapter(private val parentModel: ParentModel) :
        RecyclerView.Adapter<NestedAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
                LayoutInflater.from(parent.context).inflate(R.layout.nested_movie_card_model, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return parentModel.children.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val child = parentModel.children[position]
        Picasso.with(holder.imageView.context)
                .load(child.returnVersPoster())
                .into(holder.imageView)
        holder.titleView.text = child.title
        holder.card.setOnClickListener {

            parentModel.listener.selectMovie(child)

        }

    }

    /**
     * Looks up the three views once per inflated card, so binding a card never calls findViewById.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val titleView: TextView = itemView.findViewById<AppCompatTextView>(R.id.movieTitle)

        val imageView: ImageView = itemView.findViewById(R.id.posterImage)

        val card: CardView = itemView.findViewById(R.id.nestedCard)

    }

}
