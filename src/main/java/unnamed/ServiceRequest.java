/*
 * Parcelable request carrying the parameters of a service call: versions, flags, package name, a
 * binder, scopes, extras, account, required and optional features, and an attribution tag. The
 * constructor replaces null arrays and extras with empty defaults. Depending on version, it either
 * turns the binder into an account or keeps both binder and account as given. Writing to a Parcel
 * is delegated to ServiceRequestCreator, which is also the CREATOR that reads instances back.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.AccountAccessor;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ServiceRequest extends AbstractSafeParcelable
{
    /**
     * The platform uses it to rebuild instances from a Parcel; it is the same creator class that
     * writes them.
     */
    public static final Parcelable.Creator<ServiceRequest> CREATOR;
    /**
     * Shared zero-length arrays used in place of null arguments, so a newly built request holds no
     * null scope or feature array.
     */
    public static final Scope[] EMPTY_SCOPES;
    public static final Feature[] EMPTY_FEATURES;
    public final int version;
    public final int minVersion;
    public String packageName;
    public IBinder serviceBinder;
    public Scope[] scopes;
    public Bundle extras;
    public Account account;
    public Feature[] requiredFeatures;
    public Feature[] optionalFeatures;
    public final int flags;
    public final boolean connectionFlag;
    public final int apiVersion;
    public boolean hasAuthBinder;
    public final String attributionTag;
    
    static {
        CREATOR = new ServiceRequestCreator();
        EMPTY_SCOPES = new Scope[0];
        EMPTY_FEATURES = new Feature[0];
    }
    
    public ServiceRequest(final int version, final int minVersion, final int flags, final String packageName, final IBinder serviceBinder, final Scope[] scopes, final Bundle extras, final Account account, final Feature[] requiredFeatures, final Feature[] optionalFeatures, final boolean connectionFlag, final int apiVersion, final boolean hasAuthBinder, final String attributionTag) {
        Scope[] resolvedScopes = scopes;
        if (scopes == null) {
            resolvedScopes = ServiceRequest.EMPTY_SCOPES;
        }
        Bundle resolvedExtras = extras;
        if (extras == null) {
            // A new Bundle is made for each request, unlike the shared empty arrays.
            resolvedExtras = new Bundle();
        }
        Feature[] resolvedRequired = requiredFeatures;
        if (requiredFeatures == null) {
            resolvedRequired = ServiceRequest.EMPTY_FEATURES;
        }
        Feature[] resolvedOptional = optionalFeatures;
        if (optionalFeatures == null) {
            resolvedOptional = ServiceRequest.EMPTY_FEATURES;
        }
        this.version = version;
        this.minVersion = minVersion;
        this.flags = flags;
        // When the name equals the constant, the field holds the literal itself, so the stored
        // reference is that same String object.
        if ("com.google.android.gms".equals(packageName)) {
            this.packageName = "com.google.android.gms";
        }
        else {
            this.packageName = packageName;
        }
        // Before version 2 the binder is an account accessor
        if (version < 2) {
            // Here serviceBinder stays null and the account argument is ignored. The account comes
            // from the binder, or stays null when no binder is passed.
            Account binderAccount = null;
            if (serviceBinder != null) {
                binderAccount = AccountAccessor.getAccountBinderSafe(IAccountAccessor.Stub.asInterface(serviceBinder));
            }
            this.account = binderAccount;
        }
        else {
            // From version 2 on, binder and account are stored exactly as passed.
            this.serviceBinder = serviceBinder;
            this.account = account;
        }
        this.scopes = resolvedScopes;
        this.extras = resolvedExtras;
        this.requiredFeatures = resolvedRequired;
        this.optionalFeatures = resolvedOptional;
        this.connectionFlag = connectionFlag;
        this.apiVersion = apiVersion;
        this.hasAuthBinder = hasAuthBinder;
        this.attributionTag = attributionTag;
    }
    
    public final String getAttributionTag() {
        return this.attributionTag;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The order of fields on the wire is defined by ServiceRequestCreator.write.
        ServiceRequestCreator.write(this, parcel, flags);
    }
}
