package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class SummaryPreference extends Preference {

  public long id;

  public SummaryPreference(Context context, List<Preference> preferences, long parentId) {
    super(context);
    configureDefaults();
    computeSummary(preferences);
    // The id is the parent id plus one million, so parent 5 gives id 1000005.
    this.id = parentId + 1000000L;
  }

  public final void configureDefaults() {
    setLayoutResource(LayoutResourceIds.preferenceLayout);
    setIcon(DrawableIds.preferenceIcon);
    setTitle(StringIds.labelOk);
    setOrder(999);
  }

  /**
   * Joins, in list order, the non-empty summaries using the collapsedSummaryFormat string. A group that has
   * its own summary still adds it, but everything beneath it is skipped. Nested groups are
   * recorded so deeper levels are skipped too, which requires parents to come before their
   * children. An empty list leaves the summary null.
   */
  public final void computeSummary(List<Preference> preferences) {
    List<PreferenceGroup> hiddenGroups = new ArrayList<>();
    CharSequence summaryText = null;
    for (Preference preference : preferences) {
      CharSequence preferenceSummary = preference.getSummary();
      boolean isGroup = preference instanceof PreferenceGroup;
      if (isGroup && !TextUtils.isEmpty(preferenceSummary)) {
        hiddenGroups.add((PreferenceGroup) preference);
      }
      if (hiddenGroups.contains(preference.getParent())) {
        if (isGroup) {
          hiddenGroups.add((PreferenceGroup) preference);
        }
        continue;
      }
      if (!TextUtils.isEmpty(preferenceSummary)) {
        if (summaryText == null) {
          summaryText = preferenceSummary;
        } else {
          summaryText = getContext().getString(StringIds.collapsedSummaryFormat, summaryText, preferenceSummary);
        }
      }
    }
    setSummary(summaryText);
  }

  @Override
  public void onBindViewHolder(PreferenceViewHolder holder) {
    super.onBindViewHolder(holder);
    holder.setDividerAllowedAbove(false);
  }

  public long getId() {
    return id;
  }
}
