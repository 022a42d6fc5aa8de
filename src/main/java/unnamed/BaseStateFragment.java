/*
 * Inflates a shared state layout and fills its ViewStub with a content layout chosen by the
 * subclass. It then switches between that content and a title-only empty state. onCreateView sets
 * contentView first. onViewCreated then lets the subclass set up its views, binds the retry button
 * and title, and hides the retry button whenever the permission stream emits. A retry tap asks the
 * host activity for permissions again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public abstract class BaseStateFragment extends BaseFragment implements EmptyStateView {

    public View contentView;

    public Button retryButton;

    public TextView titleView;

    public abstract int getContentLayoutResId();

    public abstract int getTitleResId();

    public abstract void initViews(View view);

    @Override
    public void setEmptyStateVisible(boolean visible) {
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        contentView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.stateFragment, container, false);

        ViewStub viewStub = root.findViewById(ViewIds.contentStub);
        viewStub.setLayoutResource(getContentLayoutResId());
        viewStub.setLayoutInflater(inflater);
        // Inflated in onCreateView so contentView exists before onViewCreated or setEmptyStateVisible use it.
        contentView = viewStub.inflate();
        return root;
    }

    @Override
    public void showLoadError() {
        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initViews(view);
        // Runs after the subclass's initViews. It must come before scheduleRetryHide and the click
        // listener setup, which both read the retryButton assigned here.
        bindViews(view);
        scheduleRetryHide();
        retryButton.setOnClickListener(this::onRetryClicked);
    }

    public void bindViews(View view) {
        retryButton = view.findViewById(ViewIds.retryButton);
        titleView = view.findViewById(ViewIds.stateTitle);

        // getTitleResId must return a string resource id, since setText(int) resolves it as one.
        titleView.setText(getTitleResId());
    }

    @SuppressLint("CheckResult")
    public final void scheduleRetryHide() {
        // Each emission of the permission stream hides the retry button. The returned subscription
        // is not stored.
        PermissionUtils.observePermissionGranted()
                .subscribe(this::hideRetryButton);
    }

    public final void hideRetryButton() {
        retryButton.setVisibility(View.GONE);
    }

    public final void onRetryClicked(View view) {
        PermissionUtils.requestPermissions(getActivity());
    }
}
