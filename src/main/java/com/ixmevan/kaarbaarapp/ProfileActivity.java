package com.ixmevan.kaarbaarapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmevan.kaarbaarapp.Pojo.Language;
import com.ixmevan.kaarbaarapp.adapter.CallBack;
import com.ixmevan.kaarbaarapp.adapter.LanguageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile: the languages the user speaks, one checkbox each. LanguageAdapter saves the ticked
 * names (pref "str") and reports each tapped id here, where the ticked ids are kept in arrLang.
 */
public class ProfileActivity extends AppCompatActivity implements CallBack {

    List<Integer> arrLang = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // Languages are numbered from 1, as the server numbers them.
        String[] names = getResources().getStringArray(R.array.profile_languages);
        List<Language> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(new Language(String.valueOf(i + 1), names[i]));
        }
        RecyclerView rv_languages = findViewById(R.id.rv_languages);
        rv_languages.setLayoutManager(new LinearLayoutManager(this));
        rv_languages.setAdapter(new LanguageAdapter(this, list, "profile"));
    }

    /** A tap ticks or unticks the language: its id is added, or removed when already there. */
    @Override
    public void setArrLang(int id) {
        if (!arrLang.remove((Integer) id)) {
            arrLang.add(id);
        }
    }
}
