/*
 * Checks the more-products screen opened from the main menu's third button and the download page
 * that each of its three buttons opens. Each page carries its own http link in the link extra and
 * shows it in a web view. Links followed inside stay in that web view, and back steps through
 * them. With no network, a dialog replaces the web view and closes the page.
 */
package com.calvemex.baby.kowns.everydayuse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MoreProductsTest {
	private static final int[] BUTTONS = { R.id.img_button1, R.id.img_button2, R.id.img_button3 };
	private Activity products;

	@Before
	public void openFromMainMenu() throws Exception {
		// Every test starts from a fresh products screen.
		products = App.fromMainMenu(2);
	}

	private Activity download(int button) throws Exception {
		products.findViewById(BUTTONS[button]).performClick();
		// The download page is the activity the tapped button asked for.
		return App.next(products);
	}

	private WebView webView(Activity download) {
		return (WebView) download.findViewById(R.id.webview);
	}

	@Test
	public void eachButtonOpensDownloadWithItsOwnLinkShownInTheWebView() throws Exception {
		Set<String> links = new HashSet<String>();
		for (int button = 0; button < 3; button++) {
			Activity download = download(button);
			String link = download.getIntent().getStringExtra("link");
			assertTrue(link, link.startsWith("http://"));
			links.add(link);
			assertEquals(link, shadowOf(webView(download)).getLastLoadedUrl());
			assertEquals(View.VISIBLE, webView(download).getVisibility());
		}
		// A set collapses duplicate links, so any repeat would fail the count of three.
		assertEquals("three links", 3, links.size());
	}

	@Test
	public void linkFollowedInsideLoadsInTheSameWebViewAndBackStepsBack() throws Exception {
		Activity download = download(0);
		WebView web = webView(download);
		String first = shadowOf(web).getLastLoadedUrl();
		shadowOf(web).pushEntryToHistory(first); // the host's part: the page has loaded
		// true means the app handles the link itself, here by loading it into the same web view.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://example.test/next"));
		assertEquals("http://example.test/next", shadowOf(web).getLastLoadedUrl());
		shadowOf(web).pushEntryToHistory("http://example.test/next");

		// The first back goes to the previous history entry without leaving; the second, with
		// nothing left to go back to, finishes the page.
		App.back(download);
		assertFalse(download.isFinishing());
		assertEquals(first, web.getUrl());
		App.back(download);
		assertTrue(download.isFinishing());
	}

	@Test
	public void withoutANetworkTheDialogShowsAndItsButtonClosesThePage() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) App.context().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Activity download = download(1);
		// Without a network the web view is hidden and the alert shows instead; its positive
		// button must finish the page.
		assertEquals(View.GONE, webView(download).getVisibility());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("没有可用的网络连接", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		App.idle();
		assertTrue(download.isFinishing());
	}
}
