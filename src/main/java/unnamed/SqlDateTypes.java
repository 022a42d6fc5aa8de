/*
 * Checks once, at class load, whether java.sql.Date can be loaded and records the result in
 * sqlAvailable. If it can, it sets Gson date types that rebuild java.sql.Date and Timestamp from a
 * date's millisecond value. It also takes the date, time and timestamp factories from Gson's
 * SqlTypesSupport. Otherwise all five fields are null, so users must check sqlAvailable first.
 */
package unnamed;

import java.sql.Date;
import java.sql.Timestamp;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.sql.SqlTypesSupport;

public final class SqlDateTypes
{
    public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> sqlDateAdapter;
    public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> sqlTimestampAdapter;
    public static final boolean sqlAvailable;
    public static TypeAdapterFactory sqlDateFactory;
    public static TypeAdapterFactory sqlTimeFactory;
    public static TypeAdapterFactory sqlTimestampFactory;
    
    static {
        // java.sql may be missing on some platforms
        boolean classFound = true;
        try {
            // Only whether the lookup throws ClassNotFoundException is used; the loaded class is
            // discarded.
            Class.forName("java.sql.Date");
        }
        catch (ClassNotFoundException ex) {
            classFound = false;
        }
        sqlAvailable = classFound;
        if (classFound) {
            sqlDateAdapter = new DefaultDateTypeAdapter.DateType<Date>(Date.class) {
                @Override
                public Date deserialize(final java.util.Date date) {
                    // Copies only the epoch milliseconds, so the result marks the same instant.
                    // For example, getTime() of 0 gives a java.sql.Date at the epoch.
                    return new Date(date.getTime());
                }
            };
            sqlTimestampAdapter = new DefaultDateTypeAdapter.DateType<Timestamp>(Timestamp.class) {
                @Override
                public Timestamp deserialize(final java.util.Date date) {
                    return new Timestamp(date.getTime());
                }
            };
            sqlDateFactory = SqlTypesSupport.DATE_FACTORY;
            sqlTimeFactory = SqlTypesSupport.TIME_FACTORY;
            sqlTimestampFactory = SqlTypesSupport.TIMESTAMP_FACTORY;
        }
        else {
            // All adapters and factories stay null in this branch.
            sqlTimestampAdapter = (sqlDateAdapter = null);
            sqlDateFactory = (sqlTimeFactory = (sqlTimestampFactory = null));
        }
    }
}
