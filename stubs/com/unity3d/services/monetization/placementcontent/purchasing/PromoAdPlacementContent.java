// Stand-in for Unity's promotion content.
package com.unity3d.services.monetization.placementcontent.purchasing;

import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;

public class PromoAdPlacementContent extends ShowAdPlacementContent {
    public PromoAdPlacementContent(String placementId) {
        super(placementId);
    }

    @Override
    public String getType() {
        return "PROMO_AD";
    }
}
