/*
 * Value type holding the clsId of a crash report's organization; equality, hash and string form
 * are based on clsId alone.
 */
package unnamed;

public final class OrganizationInfo extends CrashReport.Session.Application.Organization {

    public String clsId;

    @Override
    public String getClsId() {
        return this.clsId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CrashReport.Session.Application.Organization) {
            // Any Organization with an equal clsId counts as equal, whatever its class.
            return this.clsId.equals(((CrashReport.Session.Application.Organization) o).getClsId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.clsId.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Organization{clsId=" + this.clsId + "}";
    }
}
