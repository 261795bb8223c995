// Stand-in for the Ella (QuanoZo) picture-book native viewer: the viewer's event callback.
package cn.quanozo;

import android.view.View;
import android.view.ViewGroup;

public interface BookViewerCallback {
    default void bookPageButtonVisible(boolean visible) {
    }

    default View getHudView(ViewGroup parent) {
        return null;
    }

    default void isViewerReady(boolean ready) {
    }

    default void onBookDownloadFinish() {
    }

    default void onBookDownloadProgress(float progress) {
    }

    default void onBookEnd() {
    }

    default void onClassModeEnd() {
    }

    default void onClassModeResult(String[] result) {
    }

    default void onControllDeaconPlay() {
    }

    default void onMemoryOverflow() {
    }

    default void onPageStateNotice(int index, int state) {
    }

    default void onStateCodeNotice(int state) {
    }

    default void onSubtitleDeacon(String text) {
    }

    default void onSubtitleSelect(Object[] items) {
    }

    default void onSubtitleSplit(int start, int end, Object[] items, String text) {
    }

    default void onTipsEnable(boolean enable) {
    }

    default void onTipsShow(boolean show) {
    }

    default void onViewerNotice(int notice) {
    }

    default void onViewerReadPermissionNotice(int state, String message) {
    }
}
