/*
 * Builds its children from the base_error_view layout. setError first collects optional image,
 * text and button strings from the config block for the code. It then applies them, falling back
 * to string resources for the text and button and hiding the image when there is none.
 */
package com.dorverel.app.lib_base.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorverel.app.lib_base.R;
import com.dorverel.app.lib_base.bean.DefaultConfigBean;
import com.dorverel.app.lib_base.util.DefaultConfigUtil;
import com.dorverel.app.lib_imageLoader.glideImageView.ImageLoaderManager;

/**
 * A full-size error page: image, text and one button, taken from the default config's block for
 * the code (-1 network, 401 not signed in, 403, 404, anything else server error), with texts of
 * its own when the config has none.
 */
public class ErrorView extends LinearLayout {

    private final ImageView errorImage;
    private final TextView errorText;
    private final TextView goLogin;

    public ErrorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With attachToRoot true, the layout's views become children of this view, so the lookups
        // below find them on it.
        LayoutInflater.from(context).inflate(R.layout.base_error_view, this, true);
        errorImage = findViewById(R.id.base_error_image);
        errorText = findViewById(R.id.base_error_text);
        goLogin = findViewById(R.id.base_error_button);
    }

    public void setError(int code) {
        DefaultConfigUtil config = DefaultConfigUtil.getDefaultConfigUtil();
        String image = null;
        String text = null;
        String button = null;
        // This is left without a value here because every branch of the switch assigns it, which
        // Java checks.
        int textRes;
        // Retry is the button text for -1 and the default branch; 401, 403 and 404 replace it.
        int buttonRes = R.string.base_error_retry;
        switch (code) {
            case -1:
                textRes = R.string.base_error_network;
                DefaultConfigBean.DataDTO.NetworkFailedDTO network = config.getNetworkFailedDTO();
                if (network != null) {
                    image = network.getImage();
                    text = network.getText();
                    // The block's button may be absent, so its text is read only when the button
                    // is present.
                    button = network.getButton() == null ? null : network.getButton().getText();
                }
                break;
            case 401:
                textRes = R.string.base_error_no_login;
                buttonRes = R.string.base_error_go_login;
                DefaultConfigBean.DataDTO.NoLoginPromptDTO noLogin = config.getNoLoginPromptDTO();
                if (noLogin != null) {
                    image = noLogin.getImage();
                    text = noLogin.getText();
                    button = noLogin.getButton() == null ? null : noLogin.getButton().getText();
                }
                break;
            // 403 and 404 read no button text from the config, so their button always shows the
            // back resource.
            case 403:
                textRes = R.string.base_error_forbidden;
                buttonRes = R.string.base_error_back;
                DefaultConfigBean.DataDTO.ForbiddenDTO forbidden = config.getForbiddenDTO();
                if (forbidden != null) {
                    image = forbidden.getImage();
                    text = forbidden.getText();
                }
                break;
            case 404:
                textRes = R.string.base_error_not_found;
                buttonRes = R.string.base_error_back;
                DefaultConfigBean.DataDTO.PageNotFoundDTO notFound = config.getPageNotFoundDTO();
                if (notFound != null) {
                    image = notFound.getImage();
                    text = notFound.getText();
                }
                break;
            // Any code not listed, such as 500 or 0, lands here. For example, setError(500) with
            // no server block shows the server-error string and the retry text.
            default:
                textRes = R.string.base_error_server;
                DefaultConfigBean.DataDTO.ServerErrorDTO server = config.getServerErrorDTO();
                if (server != null) {
                    image = server.getImage();
                    text = server.getText();
                    button = server.getButton() == null ? null : server.getButton().getText();
                }
                break;
        }
        // An empty config text counts as missing, so a text of "" still shows the resource string.
        errorText.setText(TextUtils.isEmpty(text) ? getContext().getString(textRes) : text);
        goLogin.setText(TextUtils.isEmpty(button) ? getContext().getString(buttonRes) : button);
        // Visibility is set both ways, so calling setError again with a code that has no image
        // hides an image shown before.
        if (TextUtils.isEmpty(image)) {
            errorImage.setVisibility(View.GONE);
        } else {
            errorImage.setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance().displayImageViewForUrl(errorImage, image);
        }
    }

    /** The button (retry / go to sign-in / back); its action is the caller's. */
    public View getGoLogin() {
        return goLogin;
    }
}
