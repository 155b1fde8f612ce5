/*
 * Shows suggested questions as tappable rows. Tapping a row passes its question, its answer and
 * the list's current size to the SendMessages callback, and then removes that row. The adapter
 * stores the list it is given and removes items from that same object, so the caller's list
 * shrinks as rows are used. The callback receives the size before the removal.
 */
package com.LORDENEX.santacall145.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.LORDENEX.santacall145.Interfaces.SendMessages;
import com.LORDENEX.santacall145.Models.MessageModel;
import com.LORDENEX.santacall145.R;

import java.util.ArrayList;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MessageHolder> {
    LayoutInflater layoutInflater;
    ArrayList<MessageModel> messageModelArrayList;
    Activity activity;
    SendMessages sendMessages;

    public MessagesAdapter(Activity activity, SendMessages sendMessages, ArrayList<MessageModel> messageModelArrayList) {
        layoutInflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.messageModelArrayList = messageModelArrayList;
        this.sendMessages = sendMessages;

    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.layout_messages, parent, false);
        return new MessageHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        // The text is bound using getAdapterPosition, and the click handler reads it again at click
        // time, so a tap before the list is rebound after a removal sends nothing.
        holder.tvMessage.setText(messageModelArrayList.get(holder.getAdapterPosition()).getQuestion());
        holder.constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                // NO_POSITION means the row is no longer in the adapter's data, for example
                // mid-removal, so the tap is dropped.
                if (position == RecyclerView.NO_POSITION) return;
                // The size passed here is counted before the removal, so tapping one of five rows
                // reports 5.
                sendMessages.SendQuestion(messageModelArrayList.get(position).getQuestion(), messageModelArrayList.get(position).getAnswer(),
                        messageModelArrayList.size());
                messageModelArrayList.remove(position);
                notifyItemRemoved(position);
                // notifyDataSetChanged rebinds every row to the shortened list.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return messageModelArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is only ever reused for the position it
        // was created for.
        return position;
    }


    class MessageHolder extends RecyclerView.ViewHolder {
        TextView tvMessage;
        ConstraintLayout constraintLayout;

        public MessageHolder(View view, int position) {
            super(view);

            tvMessage = view.findViewById(R.id.tvMessage);
            constraintLayout = view.findViewById(R.id.cardview);

        }
    }
}
