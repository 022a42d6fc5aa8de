package unnamed;

import com.arellomobile.mvp.MvpView;

/**
 * The tag editor: the file's tags, an error message, and leaving after a save.
 */
public interface EditTagsView extends MvpView {
    void showTags(TagValues tags);

    void showError(int messageRes);

    void goBack();
}
