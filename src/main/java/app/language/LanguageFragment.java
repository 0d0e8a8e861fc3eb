/*
 * Builds the language screen. It fills a fixed list of display-name and code pairs, puts a
 * full-height RecyclerView in a centred panel on the inherited root layout, and attaches a
 * LanguageAdapter that shares this list and the fragment's prefs. Back press, home press and the
 * back button each check prefs.isLanguageChanged; if a language was picked, the launcher's session
 * state is cleared. Otherwise home and the back button pop the screen, while back press only
 * refreshes the layout and returns false.
 */
package app.language;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.devicefull.launcher.Launcher;
import com.alvaria.devicefull.launcher.R;

import java.util.ArrayList;

import app.util.BackHandler;
import app.util.ViewUtils;
import menu.BaseFragment;

/** Screen for selecting the application language. */
public final class LanguageFragment extends BaseFragment implements BackHandler {

    /**
     * createLanguageView appends to this list without clearing it, so a second call on the same
     * instance would list every language twice.
     */
    public ArrayList<LanguageItem> languages = new ArrayList<>();

    @Override
    public boolean handleBackPress() {
        // Unlike handleHomePress, it never pops the screen and always returns false; refreshLayout
        // runs in both branches.
        if (prefs.isLanguageChanged()) {
            Launcher.instance.clearSessionState();
        }
        ViewUtils.refreshLayout();
        return false;
    }

    @Override
    public boolean handleHomePress() {
        if (prefs.isLanguageChanged()) {
            Launcher.instance.clearSessionState();
        } else {
            Launcher.instance.popScreen();
        }
        return true;
    }

    public View createLanguageView() {
        // prepare() runs before any inherited field used below is read.
        prepare();

        // There are 42 entries, shown in this order. The code is what applyLanguage saves, and the
        // name is what the click handler saves, as given. This includes region forms such as
        // zh-rCN and the older iw and in codes.
        this.languages.add(new LanguageItem("العربية(Arabic) ", "ar"));
        this.languages.add(new LanguageItem("Azərbaycan (Azerbaijani)", "az"));
        this.languages.add(new LanguageItem("简体中文 (Chinese simplified)", "zh-rCN"));
        this.languages.add(new LanguageItem("中國傳統的 (Chinese traditional)", "zh-rTW"));
        this.languages.add(new LanguageItem("Hrvatski (Croatian)", "hr"));
        this.languages.add(new LanguageItem("čeština (Czech)", "cs"));
        this.languages.add(new LanguageItem("dansk (Danish)", "da"));
        this.languages.add(new LanguageItem("English", "en"));
        this.languages.add(new LanguageItem("Pilipino (Filipino)", "fil"));
        this.languages.add(new LanguageItem("Viedä loppuun (Finish)", "fi"));
        this.languages.add(new LanguageItem("français (French)", "fr"));
        this.languages.add(new LanguageItem("\u10e5\ufffd?\u10e0\u10d7\u10e3\u10da\u10d8 (Georgian)", "ka"));
        this.languages.add(new LanguageItem("Deutsche (German)", "de"));
        this.languages.add(new LanguageItem("ελληνικά (Greek)", "el"));
        this.languages.add(new LanguageItem("עִברִית (Hebrew)", "iw"));
        this.languages.add(new LanguageItem("हिंदी (Hindi)", "hi"));
        this.languages.add(new LanguageItem("Magyar (Hungarian)", "hu"));
        this.languages.add(new LanguageItem("bahasa Indonesia (Indonesian)", "in"));
        this.languages.add(new LanguageItem("italiano (Italian)", "it"));
        this.languages.add(new LanguageItem("日本語 (Japanese)", "ja"));
        this.languages.add(new LanguageItem("한국어 (Korean)", "ko"));
        this.languages.add(new LanguageItem("ລາວ (Lao)", "lo"));
        this.languages.add(new LanguageItem("Latvietis (Latvian)", "lv"));
        this.languages.add(new LanguageItem("Lietuvis (Lithuanian)", "lt"));
        this.languages.add(new LanguageItem("\u041c\u0430\u043a\u0435\u0434\u043e\u043d\ufffd?\u043a\u0438 (Macedonian)", "mk"));
        this.languages.add(new LanguageItem("Melayu (Malay)", "ms"));
        this.languages.add(new LanguageItem("norsk (Norwegian)", "no"));
        this.languages.add(new LanguageItem("\ufffd?\u0627\u0631\u0633\u06cc(Persian)", "fa"));
        this.languages.add(new LanguageItem("Polskie (Polish)", "pl"));
        this.languages.add(new LanguageItem("português (Portugues)", "pt"));
        this.languages.add(new LanguageItem("Română (Romanian)", "ro"));
        this.languages.add(new LanguageItem("\u0440\u0443\ufffd?\ufffd?\u043a\u0438\u0439 (Russian)", "ru"));
        this.languages.add(new LanguageItem("\u0421\u0440\u043f\ufffd?\u043a\u0438 (Serbian)", "sr"));
        this.languages.add(new LanguageItem("slovenský (Slovak)", "sk"));
        this.languages.add(new LanguageItem("svenska (Swedish)", "sv"));
        this.languages.add(new LanguageItem("\u0ba4\u0bae\u0bbf\u0bb4\ufffd? (Tamil)", "ta"));
        this.languages.add(new LanguageItem("\u0c24\u0c46\u0c32\ufffd?\u0c17\ufffd? (Telugu)", "te"));
        this.languages.add(new LanguageItem("Español (Spanish)", "es"));
        this.languages.add(new LanguageItem("ไทย (Thai)", "th"));
        this.languages.add(new LanguageItem("Türk (Turkish)", "tr"));
        this.languages.add(new LanguageItem("\u0443\u043a\u0440\u0430\u0457\u043d\ufffd?\u044c\u043a\u0438\u0439 (Ukrainian)", "uk"));
        this.languages.add(new LanguageItem("Tiếng Việt (Vietnamese)", "vi"));

        RelativeLayout layout = new RelativeLayout(this.launcher);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                this.screenWidth * 96 / 100, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);
        // The rule and top margin added after setLayoutParams still apply, because the layout
        // holds this same params object.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.setMargins(0, this.topMargin, 0, 0);
        // backgroundColor is stored without '#', so it is added here; a malformed value makes
        // parseColor throw.
        layout.setBackgroundColor(Color.parseColor("#" + this.backgroundColor));
        this.rootLayout.addView(layout);

        setTitle(this.launcher.getResources().getString(R.string.language));
        RecyclerView recyclerView = new RecyclerView(Launcher.instance, null);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(rlp);
        layout.addView(recyclerView);

        // A GridLayoutManager with span count 1 lays rows out as a single vertical list; it is
        // typed as its superclass LinearLayoutManager.
        LinearLayoutManager linearLayoutManager =
                new GridLayoutManager(Launcher.instance, 1);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The launcher is passed as both context and activity, so the adapter's failure path
        // finishes the launcher activity.
        LanguageAdapter adapter = new LanguageAdapter(this.launcher, this.launcher,
                this.screenWidth, this.themeName, this.fontSize, this.languages,
                this.prefs, this.typeface);
        recyclerView.setAdapter(adapter);

        // Same choice as handleHomePress: clear session state after a change, otherwise pop the
        // screen.
        this.backButton.setOnClickListener(v -> {
            if (LanguageFragment.this.prefs.isLanguageChanged()) {
                Launcher.instance.clearSessionState();
            } else {
                Launcher.instance.popScreen();
            }
        });

        return this.rootLayout;
    }

    /**
     * Inner class, so each item needs a fragment instance; the adapter reads name for display and
     * code for applyLanguage.
     */
    public final class LanguageItem {
        public String name;
        public String code;

        public LanguageItem(String name, String code) {
            this.name = name;
            this.code = code;
        }
    }
}
