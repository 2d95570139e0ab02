/*
 * Reports whether the device has a Wi-Fi or mobile data connection that is up or coming up, using
 * the platform ConnectivityManager.
 */
package easygame.pl.quizgameapp.ConnectionInternet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {


    /**
     * The context is unused; isConnected takes its own.
     */
    public ConnectionDetector(Context context){
    }

    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Since && binds before ||, true needs a Wi-Fi or mobile network that is connected or
            // connecting; an active network of any other type yields false.
            if (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting() || wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) {
                return true;
            } else
                return false;
        } else
            return false;
    }
}
