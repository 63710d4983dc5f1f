/*
 * Shows candidate words in a RecyclerView with a fixed count of eight cells. setWords accepts only
 * a list of exactly eight and replaces anything else with eight empty strings. getWord supplies
 * the word for each position, so onBindViewHolder never reads past the list.
 */
package com.jalrivo.movement.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class IdiomAlternativeWordAdapter extends RecyclerView.Adapter<IdiomAlternativeWordAdapter.WordViewHolder> {
    public Context context;
    public List<String> words;
    public IdiomAlternativeWordAdapter(Context context) {
        this.context = context;
    }


    public void setWords(List<String> words){
        // A list of any other size is dropped, not padded: seven words give eight empty cells, and
        // null does the same.
        if (words == null || words.size() != 8){
            this.words = new ArrayList<>(8);
            for (int i = 0; i < 8 ; i++) {
                this.words.add("");
            }
        }else{
            // The caller's list is kept as it is, so later changes to it affect what rebinding
            // shows.
            this.words = words;
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public WordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WordViewHolder(LayoutInflater.from(context).inflate(2131493098, parent, false));
    }

    public String getWord(int position){
        // Covers binding before setWords has ever been called, filling in the same eight blanks
        // that setWords would.
        if (words == null){
            this.words = new ArrayList<>(8);
            for (int i = 0; i < 8 ; i++) {
                this.words.add("");
            }
        }
        // Guards positions past the end of the list. With the size fixed at eight, this matters
        // only if the kept list shrinks later.
        if (position < words.size()){
            return words.get(position);
        }else{
            return "";
        }
    }

    @Override
    public void onBindViewHolder(@NonNull IdiomAlternativeWordAdapter.WordViewHolder wordViewHolder, int i) {
        String currentWord = getWord(i);
        wordViewHolder.wordView.setText(currentWord);
    }

    @Override
    public int getItemCount() {
        return 8;
    }

    public static class WordViewHolder extends RecyclerView.ViewHolder{
        public TextView wordView;

        public WordViewHolder(@NonNull View itemView) {
            super(itemView);
            wordView = itemView.findViewById(2131297941);
        }
    }
}
