/*
 * Click handler for one row of the language list. It marks that row as selected and redraws the
 * list. When the adapter has a listener, it also switches the app locale to the row's language
 * code, saves that code, and shows the save button.
 */
package app.listeners;

import android.content.res.Configuration;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.LanguageSelectionActivity;

import java.util.Locale;
import java.util.Objects;

import runtime.ForwardingCallback;

public final class LanguageItemClickListener implements View.OnClickListener {

    public final LanguageSelectionActivity.LanguageAdapter adapter;
    public final LanguageSelectionActivity.LanguageAdapter.LanguageViewHolder holder;
    public final int position;

    public LanguageItemClickListener(LanguageSelectionActivity.LanguageAdapter adapter, LanguageSelectionActivity.LanguageAdapter.LanguageViewHolder holder, int i) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        LanguageSelectionActivity.LanguageAdapter languageAdapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        int i = this.position;
        Objects.requireNonNull(languageAdapter);
        // selectedPosition comes from the holder's current position, while the language code below
        // is read at position i, which was fixed when this listener was created.
        languageAdapter.selectedPosition = holder.getAdapterPosition();
        // notifyDataSetChanged redraws every row, so the highlight on the previous selection is
        // cleared too.
        languageAdapter.notifyDataSetChanged();
        ForwardingCallback listener = languageAdapter.listener;
        if (listener != null) {
            String languageCode = languageAdapter.languages.get(i).code;
            // The listener's target is cast to LanguageSelectionActivity, so the listener must
            // wrap that activity.
            LanguageSelectionActivity activity = (LanguageSelectionActivity) listener.target;

            Objects.requireNonNull(activity);
            Locale locale = new Locale(languageCode);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
            // commit writes synchronously, and the code is stored under languageAppTech through
            // the preferences editor held by MyApplication.
            MyApplication.preferencesEditor.putString("languageAppTech", languageCode).commit();
            activity.findViewById(R.id.btnSave).setVisibility(View.VISIBLE);
        }
    }
}
