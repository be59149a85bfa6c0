# Packs the resources with aapt, compiles R, and checks aapt's ids and badging against the committed R.
R = com/galmero/thelastsurvivor/R

test:
	mkdir -p target/classes target/gen
	aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk -J target
	javac -d target/classes src/main/java/$(R).java
	javac -d target/gen target/R.java
	javap -constants target/classes/$(R)*.class | grep 'static final' > target/want
	javap -constants target/gen/$(R)*.class > target/got
	aapt dump badging target/app.apk > target/badging
	@p=0; f=0; ok() { if grep -qF -- "$$1" $$2; then p=$$((p+1)); else echo "FAIL: $$1"; f=$$((f+1)); fi; }; \
	while read -r l; do ok "$$l" target/got; done < target/want; \
	for b in "label='Program'" "icon='res/drawable/app_icon.png'" "banner='res/drawable/app_banner.png'"; do ok "$$b" target/badging; done; \
	echo "$$p passed, $$f failed"; [ $$f = 0 ]
