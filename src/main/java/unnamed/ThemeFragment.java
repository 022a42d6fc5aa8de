package unnamed;

/** Lists the themes; a choice is stored and the activity recreated in it. */
public final class ThemeFragment extends ChoiceListFragment {
    public ThemeFragment() {
        super(StringIds.themeTitle, ArrayIds.themeLabels);
    }

    @Override
    public int getInitialSelection() {
        return AppTheme.companion.current().ordinal();
    }

    @Override
    public void onOptionSelected(int index) {
        AppTheme.companion.set(requireContext(), AppTheme.values()[index]);
        requireActivity().recreate();
    }
}
