/*
 * Shows a sixteen-cell idiom grid in which the cell at blankIndex is the gap to fill. setQuestion
 * loads the characters and the gap and clears answered. fillBlank writes a chosen character into
 * the gap and sets answered. onBindViewHolder draws the gap empty until it is answered, and draws
 * every other cell by whether its string is empty. setQuestion must run before fillBlank, because
 * fillBlank reads characters without the null check that getCharacter has.
 */
package com.jalrivo.movement.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class IdiomQuestionAdapter extends RecyclerView.Adapter<IdiomQuestionAdapter.QuestionViewHolder> {
    public Context context;
    public List<String> characters;
    /**
     * The default of -1 matches no position in onBindViewHolder, and it makes fillBlank return
     * false.
     */
    public int blankIndex = -1;
    /**
     * Set by fillBlank and cleared by setQuestion. While it is false, the gap cell is drawn empty
     * whatever the list holds there.
     */
    public boolean answered;
    public IdiomQuestionAdapter(Context context) {
        this.context = context;
    }


    public void setQuestion(List<String> characters, int blankIndex){
        // Any list that is not exactly sixteen long becomes sixteen empty strings, so the whole
        // grid draws blank.
        if (characters == null || characters.size() != 16){
            this.characters = new ArrayList<>(16);
            for (int i = 0; i < 16 ; i++) {
                this.characters.add("");
            }
        }else{
            this.characters = characters;
        }
        // Stored without a range check. A value outside 0 to 15 means every cell is drawn from the
        // list, and fillBlank returns false.
        this.blankIndex = blankIndex;
        answered = false;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionViewHolder(LayoutInflater.from(context).inflate(2131493099, parent, false));
    }

    public String getCharacter(int position){
        if (characters == null){
            this.characters = new ArrayList<>(16);
            for (int i = 0; i < 16 ; i++) {
                this.characters.add("");
            }
        }
        if (position < characters.size()){
            return characters.get(position);
        }else{
            return "";
        }
    }

    public boolean fillBlank(String character){
        if (blankIndex >= 0 && blankIndex < characters.size()){
            // Writes into the list passed to setQuestion, since that list is kept and not copied,
            // so the caller sees the filled character too.
            characters.set(blankIndex, character);
            answered = true;
            // Redraws every cell, which switches the gap from its empty state to the filled
            // character. With blankIndex 5, fillBlank("X") makes cell 5 show X.
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder questionViewHolder, int i) {
        if (!answered && i == blankIndex) {
            //填空位置，且尚未答题
            questionViewHolder.charView.setText("");
            // The gap keeps the cell background while its text is empty, so it still looks like a
            // slot to fill.
            questionViewHolder.charView.setBackgroundResource(2131231511);
            return;
        }

        String currentWord = getCharacter(i);
        if (TextUtils.isEmpty(currentWord)){
            questionViewHolder.charView.setText("");
            // Clearing the background is needed because a recycled holder may still carry the
            // background of a filled cell it showed before.
            questionViewHolder.charView.setBackground(null);
        }else{
            questionViewHolder.charView.setText(currentWord);
            questionViewHolder.charView.setBackgroundResource(2131231511);
        }
    }

    @Override
    public int getItemCount() {
        return 16;
    }

    public static class QuestionViewHolder extends RecyclerView.ViewHolder{
        public TextView charView;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            charView = itemView.findViewById(2131297941);
        }
    }
}
