/*
 * Holds the app's list of MVPDProvider wrappers on one eager singleton and maps Adobe Pass Mvpd
 * objects to and from it. The list is whatever setMvpdProviders last stored, and both lookups read
 * it directly, so it must be set before either is called.
 */
package com.quarevia.ifcapp.managers;

import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.quarevia.ifcapp.model.MVPDProvider;

import java.util.ArrayList;

public class MVPDManager {

    private static MVPDManager _instance = new MVPDManager();
    private ArrayList<MVPDProvider> mvpdProviders;

    public static MVPDManager getInstance() {
        return _instance;
    }


    public ArrayList<MVPDProvider> getMvpdProviders() {
        return mvpdProviders;
    }

    public void setMvpdProviders(ArrayList<MVPDProvider> mvpdProviders) {
        this.mvpdProviders = mvpdProviders;
    }

    /**
     * Matches on the Mvpd id ignoring case and returns the first match in list order, or null when
     * nothing matches or the list is empty.
     */
    public MVPDProvider mvpdProviderWithMvpd(Mvpd provider) {
        if(!mvpdProviders.isEmpty())
        {
            for(MVPDProvider mvpdProvider : mvpdProviders)
            {
                if(provider.getId().equalsIgnoreCase(mvpdProvider.getMvpd().getId()))
                {
                    return mvpdProvider;
                }
            }
        }

        return null;
    }

    /**
     * Builds a new list on each call, keeping the providers' order.
     */
    public ArrayList<Mvpd> getProviders()
    {
        ArrayList<Mvpd> mvpdProv = new ArrayList<>();
        for(MVPDProvider mvpdProvider : mvpdProviders)
        {
            mvpdProv.add(mvpdProvider.getMvpd());
        }

        return mvpdProv;
    }


    public MVPDManager() {


    }
}
